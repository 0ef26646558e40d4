/*
 * Adds the backing Bukkit Player to ApiNpcPlayer, typed as nullable.
 */
package me.coder.recordplugin.npc

import me.coder.recordplugin.api.npc.ApiNpcPlayer
import org.bukkit.entity.Player

interface NpcPlayer : ApiNpcPlayer {
    val bukkitEntity: Player?
}
