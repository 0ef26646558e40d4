/*
 * Provides an NpcPlayer in which every property getter and method throws
 * UnsupportedOperationException, so any use of an instance fails at runtime rather than acting on
 * an entity.
 */
package me.coder.recordplugin.npc

import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.inventory.PlayerInventory
import org.bukkit.util.Vector

class AbstractNpcPlayer : NpcPlayer {
    /**
     * The nullable type would allow null for a missing entity, but the getter throws instead.
     */
    override val bukkitEntity: Player?
        get() {
            throw UnsupportedOperationException()
        }

    /**
     * Throws rather than reporting false, so the spawn state cannot be queried.
     */
    override fun isSpawned(): Boolean {
        throw UnsupportedOperationException()
    }

    override val inventory: PlayerInventory
        get() {
            throw UnsupportedOperationException()
        }

    /**
     * Like every other member, this throws before loc is used.
     */
    override fun spawn(loc: Location) {
        throw UnsupportedOperationException()
    }

    override fun despawn() {
        throw UnsupportedOperationException()
    }

    override fun destroy() {
        throw UnsupportedOperationException()
    }

    override fun tpAndLook(loc: Location) {
        throw UnsupportedOperationException()
    }

    override fun setVelocity(vel: Vector) {
        throw UnsupportedOperationException()
    }

    override fun playHurtEffect() {
        throw UnsupportedOperationException()
    }

    override fun swingMainArm() {
        throw UnsupportedOperationException()
    }

    override fun swingOffArm() {
        throw UnsupportedOperationException()
    }

    override fun setSneaking(sneaking: Boolean) {
        throw UnsupportedOperationException()
    }

    override fun setSprinting(sprinting: Boolean) {
        throw UnsupportedOperationException()
    }

    override fun playDeathEffect() {
        throw UnsupportedOperationException()
    }

    /**
     * Both true and false throw, so fire can be neither set nor cleared.
     */
    override fun setOnFire(onFire: Boolean) {
        throw UnsupportedOperationException()
    }
}
