/*
 * Declares the operations on a player-shaped NPC: spawning and removing it, moving it, and showing
 * arm swings, sneaking, sprinting, fire, hurt and death effects.
 */
package me.coder.recordplugin.api.npc

import org.bukkit.Location
import org.bukkit.inventory.PlayerInventory
import org.bukkit.util.Vector

interface ApiNpcPlayer {
    fun isSpawned(): Boolean
    val inventory: PlayerInventory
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
    fun playDeathEffect()
    fun setOnFire(onFire: Boolean)
}
