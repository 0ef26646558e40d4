// Stand-in for the Citizens plug-in (no registry serves it): only what RecordPlugin calls. Its NPCs are stand-in player entities.
package net.citizensnpcs.util;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public final class Util {
    /** Turns the entity's body and head to the look given. */
    public static void assumePose(Entity entity, float yaw, float pitch) {
        Location look = entity.getLocation();
        look.setYaw(yaw);
        look.setPitch(pitch);
        entity.teleport(look);
    }
}
