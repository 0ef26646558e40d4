// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.util.Vector;

/** The stand-in's one kind of entity, which players and NPCs are. */
public class Entity {
    private static int lastId;
    private final int entityId = ++lastId;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private int fireTicks;

    public Entity(Location location) { this.location = location; }

    public int getEntityId() { return entityId; }
    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location.clone(); }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public int getFireTicks() { return fireTicks; }
    public void setFireTicks(int ticks) { fireTicks = ticks; }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public void playEffect(EntityEffect effect) { show("effect " + effect); }

    /** Host side: prints what this entity is seen doing. */
    public void show(String what) { ((CraftServer) Bukkit.getServer()).print(this + ": " + what); }
}
