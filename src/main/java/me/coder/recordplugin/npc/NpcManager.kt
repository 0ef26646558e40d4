package me.coder.recordplugin.npc

import org.bukkit.Location
import java.util.UUID

interface NpcManager {

    fun createPlayer(name: String, uuid: UUID, skin: String, loc: Location): BukkitNpcPlayer

}
