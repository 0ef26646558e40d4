/*
 * Holds one player's recorded state: the constructor seeds location, velocity, sneaking, sprinting
 * and fire from the player, and update copies in hands, armor and fire once per tick.
 */
package me.coder.recordplugin.stream

import me.coder.recordplugin.utils.vsMainHand
import me.coder.recordplugin.utils.vsOffHand

import org.bukkit.entity.Player

class PlayerEntry(val player: Player) : AbstractEntry(true, true) {

    init {
        loc = player.location
        vel = player.velocity
        sneaking = player.isSneaking
        sprinting = player.isSprinting
        onFire = player.fireTicks > 0
    }

    fun update() {
        itemInMainHand = player.inventory.vsMainHand
        itemInOffHand = player.inventory.vsOffHand
        helmet = player.inventory.helmet
        chestplate = player.inventory.chestplate
        leggings = player.inventory.leggings
        boots = player.inventory.boots
        // On respawn, the location is read again from the player instead of waiting for a move
        // event.
        if (respawn) loc = player.location
        onFire = player.fireTicks > 0
    }
}
