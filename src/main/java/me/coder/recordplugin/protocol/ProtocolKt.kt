@file:JvmName("ProtocolKt")

package me.coder.recordplugin.protocol

import org.bukkit.Server
import org.bukkit.World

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
