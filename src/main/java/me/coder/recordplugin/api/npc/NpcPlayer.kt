/*
 * Describes a controllable player-like NPC: spawning, despawning or destroying it, teleporting
 * with look direction, velocity, hurt, arm-swing and eating animations, and sneaking, sprinting
 * and fire states.
 */
package me.coder.recordplugin.api.npc

import org.bukkit.Location
import org.bukkit.inventory.PlayerInventory
import org.bukkit.util.Vector

interface NpcPlayer {
    val isDestroyed: Boolean
    val isSpawned: Boolean
    val inventory: PlayerInventory
    val location: Location

    fun spawn(loc: Location)
    fun despawn()
    fun destroy()
    fun tpAndLook(loc: Location)
    fun setVelocity(vel: Vector)
    fun playHurtEffect()
    fun swingMainArm()
    fun swingOffArm()
    fun setSneaking(sneaking: Boolean)
    fun setSprinting(sprinting: Boolean)
    fun despawnWithDeath()
    fun startEating()
    fun stopEating()
    fun setOnFire(onFire: Boolean)
}
