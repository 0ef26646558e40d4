/*
 * Sends packets to every player in a world or on the server. prot must be assigned before any
 * broadcast, and each player receives a freshly built packet.
 */
package me.coder.recordplugin.protocol

import com.comphenix.tinyprotocol.TinyProtocol
import org.bukkit.Server
import org.bukkit.World

object Protocol {
    internal lateinit var prot: TinyProtocol
}

fun World.broadcastPacket(p: Packet) {
    for (player in players) {
        Protocol.prot.sendPacket(player, p.toPacket())
    }

}

fun Server.broadcastPacket(p: Packet) {
    for (player in onlinePlayers) {
        Protocol.prot.sendPacket(player, p.toPacket())
    }
}
