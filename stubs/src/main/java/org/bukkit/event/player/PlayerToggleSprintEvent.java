// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSprintEvent extends PlayerEvent {
    private final boolean state;

    public PlayerToggleSprintEvent(Player player, boolean state) {
        super(player);
        this.state = state;
    }

    public boolean isSprinting() { return state; }
}
