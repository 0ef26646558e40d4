/*
 * Picks an NPC backend from the enabled plugins, preferring NPCLib over Citizens. Returns null
 * when neither plugin is enabled.
 */
package me.coder.recordplugin.npc

import org.bukkit.Location
import java.util.UUID
import org.bukkit.Bukkit

interface NpcManager {

    fun createPlayer(name: String, uuid: UUID, skin: String, loc: Location): BukkitNpcPlayer

}

fun getNpcManager(): NpcManager? {
    if (Bukkit.getPluginManager().isPluginEnabled("NPCLib")) {
        return NpclibNpcManager()
    }
    if (Bukkit.getPluginManager().isPluginEnabled("Citizens")) {
        return CitizensNpcManager()
    }
    return null
}
