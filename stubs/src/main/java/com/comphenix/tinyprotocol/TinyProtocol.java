// Stand-in for TinyProtocol (no registry serves it): only what RecordPlugin calls.
package com.comphenix.tinyprotocol;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class TinyProtocol {
    public TinyProtocol(Plugin plugin) {
    }

    /** Hands the packet to the stand-in player, who keeps it. */
    public void sendPacket(Player player, Object packet) {
        // Keeps the packet rather than sending it, unlike TinyProtocol.
        player.packets.add(packet);
        player.show("packet " + packet);
    }
}
