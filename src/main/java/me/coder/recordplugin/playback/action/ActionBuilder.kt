/*
 * Collects recorded state changes into a pending NPCEntry and turns it into a replayable Action.
 * Setters only write fields on the pending entry, and build() fixes the current entry into an
 * ActionImpl. The caller must therefore make all of a step's setter calls before that step's
 * build() call.
 */
package me.coder.recordplugin.playback.action

import me.coder.recordplugin.stream.NPCEntry

import org.bukkit.Location
import org.bukkit.inventory.ItemStack
import org.bukkit.util.Vector

class ActionBuilder {
    private var e: NPCEntry = NPCEntry()

    /**
     * Passes the current entry to the action and starts a new empty one, so setter calls after
     * build() cannot change an action that was already built.
     */
    fun build(): Action {
        val tmp = ActionImpl(e)
        e = NPCEntry()
        return tmp
    }

    fun hurt() {
        e.hurt = true
    }

    fun location(location: Location) {
        e.loc = location
    }

    fun velocity(velocity: Vector) {
        e.vel = velocity
    }

    fun nowSneaking() {
        e.sneaking = true
    }

    fun nowNotSneaking() {
        e.sneaking = false
    }

    fun nowSprinting() {
        e.sprinting = true
    }

    fun nowNotSprinting() {
        e.sprinting = false
    }

    fun swingMainArm() {
        e.swingMainArm = true
    }

    fun swingOffArm() {
        e.swingOffArm = true
    }

    fun updateHand(itemInMainHand: ItemStack?, itemInOffHand: ItemStack?) {
        e.itemInMainHand = itemInMainHand
        e.itemInOffHand = itemInOffHand
    }

    fun updateArmor(helmet: ItemStack?, chestplate: ItemStack?, leggings: ItemStack?, boots: ItemStack?) {
        e.helmet = helmet
        e.chestplate = chestplate
        e.leggings = leggings
        e.boots = boots
    }

    fun death() {
        e.death = true
    }

    fun respawn() {
        e.respawn = true
    }

    fun fireStart() {
        e.onFire = true
    }

    fun fireStop() {
        e.onFire = false
    }

}
