// Stand-in for the Citizens plug-in (no registry serves it): only what RecordPlugin calls. Its NPCs are stand-in player entities.
package net.citizensnpcs.api.npc;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public class NPC {
    private final String name;
    private final MetadataStore data = new MetadataStore();
    private boolean isProtected;
    private Player entity;

    NPC(String name) { this.name = name; }

    public MetadataStore data() { return data; }
    public boolean isProtected() { return isProtected; }
    public void setProtected(boolean isProtected) { this.isProtected = isProtected; }
    public boolean isSpawned() { return entity != null && entity.spawned; }
    /** The NPC's player entity while it is spawned. */
    public Entity getEntity() { return isSpawned() ? entity : null; }

    /**
     * When already spawned, this stub teleports and returns true; Citizens returns false without
     * moving the NPC.
     */
    public boolean spawn(Location at) {
        if (entity == null) entity = ((CraftServer) Bukkit.getServer()).npc(name, at);
        entity.teleport(at);
        entity.spawned = true;
        entity.show("spawned at " + at);
        return true;
    }

    public boolean despawn() {
        if (!isSpawned()) return false;
        entity.spawned = false;
        entity.show("despawned");
        return true;
    }

    public void destroy() {
        despawn();
        ((CraftServer) Bukkit.getServer()).npcs.remove(entity);
    }

    public boolean teleport(Location to, TeleportCause cause) {
        return isSpawned() && entity.teleport(to);
    }
}
