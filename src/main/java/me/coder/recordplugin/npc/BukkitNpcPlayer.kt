/*
 * Extends the NPC API with the underlying Bukkit player and a per-tick hook.
 */
package me.coder.recordplugin.npc

import me.coder.recordplugin.api.npc.NpcPlayer
import org.bukkit.entity.Player

interface BukkitNpcPlayer : NpcPlayer {

    fun getBukkitEntity() : Player?

    fun tick()

}
