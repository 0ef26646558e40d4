// Stand-in for the Citizens plug-in (no registry serves it): only what RecordPlugin calls. Its NPCs are stand-in player entities.
package net.citizensnpcs.util;

import org.bukkit.entity.Player;

public enum PlayerAnimation {
    ARM_SWING, ARM_SWING_OFFHAND;

    public void play(Player player) { player.show("animation " + this); }
}
