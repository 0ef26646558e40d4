// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** A player starts to break a block. */
public class BlockDamageEvent extends Event {
    private final Player player;

    public BlockDamageEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }
}
