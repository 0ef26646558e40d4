// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {
    private final boolean state;

    public PlayerToggleSneakEvent(Player player, boolean state) {
        super(player);
        this.state = state;
    }

    public boolean isSneaking() { return state; }
}
