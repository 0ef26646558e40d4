// Stand-in for the Citizens plug-in (no registry serves it): only what RecordPlugin calls. Its NPCs are stand-in player entities.
package net.citizensnpcs.util;

import net.citizensnpcs.npc.skin.SkinnableEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public final class NMS {
    public static SkinnableEntity getSkinnable(Entity entity) {
        return entity instanceof Player ? name -> ((Player) entity).skin = name : null;
    }
}
