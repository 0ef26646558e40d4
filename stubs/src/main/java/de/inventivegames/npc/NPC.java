// Stand-in for the NPCLib plug-in (no registry serves it): only what RecordPlugin calls. Its NPCs are stand-in player entities.
package de.inventivegames.npc;

import de.inventivegames.npc.animation.NPCAnimation;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class NPC {
    private final Player entity;

    NPC(Player entity) { this.entity = entity; }

    public Entity getBukkitEntity() { return entity; }

    // The stand-in has no physics and no damage: gravity, invulnerability and freezing change nothing in it.
    public void setGravity(float gravity) {
    }

    public void setInvulnerable(boolean invulnerable) {
    }

    public void setFrozen(boolean frozen) {
    }

    public boolean despawn() {
        entity.spawned = false;
        ((CraftServer) Bukkit.getServer()).npcs.remove(entity);
        entity.show("despawned");
        return true;
    }

    public boolean teleport(Location to) { return entity.teleport(to); }

    public void setYaw(float yaw) {
        Location look = entity.getLocation();
        look.setYaw(yaw);
        entity.teleport(look);
    }

    public void setPitch(float pitch) {
        Location look = entity.getLocation();
        look.setPitch(pitch);
        entity.teleport(look);
    }

    public void playAnimation(NPCAnimation animation) { entity.show("animation " + animation); }
}
