/*
 * Base class for NPC players backed by a Bukkit Player entity. It holds the destroyed flag and a
 * fire flag. Subclasses supply isSpawned and the entity itself. Most operations first call
 * checkValid, which throws unless the NPC is undestroyed and spawned, and then act on the entity.
 */
package me.coder.recordplugin.npc

import org.bukkit.EntityEffect
import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.inventory.PlayerInventory
import org.bukkit.util.Vector

abstract class AbstractBukkitNpcPlayer : BukkitNpcPlayer {

    private var destroyed = false

    override val isDestroyed: Boolean get() {
        return destroyed
    }

    protected fun setDestroyed(isDestroyed: Boolean) {
        destroyed = isDestroyed
    }

    abstract override fun getBukkitEntity(): Player

    override val location: Location get() {
        checkValid()
        return getBukkitEntity().location
    }

    override val inventory: PlayerInventory get() {
        checkValid()
        return getBukkitEntity().inventory
    }

    /**
     * Remembers the requested fire state so tick can keep the entity burning.
     */
    private var isOnFire = false

    /**
     * Throws once destroyed, but silently does nothing while despawned.
     */
    override fun tick() {
        checkDestroyed()
        if (!isSpawned) {
            return
        }
        if (isOnFire) {
            // Reset to 20 fire ticks on every tick, so the burning never runs out while the flag
            // is set.
            getBukkitEntity().fireTicks = 20
        }
    }

    override fun setVelocity(vel: Vector) {
        checkValid()
        getBukkitEntity().velocity = vel
    }

    override fun playHurtEffect() {
        checkValid()
        getBukkitEntity().playEffect(EntityEffect.HURT)
    }

    override fun setSneaking(sneaking: Boolean) {
        checkValid()
        getBukkitEntity().isSneaking = sneaking
    }

    override fun setSprinting(sprinting: Boolean) {
        checkValid()
        getBukkitEntity().isSprinting = sprinting
    }

    /**
     * Does no validity check, so callers must ensure the entity is present.
     */
    protected fun playDeathEffect() {
        getBukkitEntity().playEffect(EntityEffect.DEATH)
    }

    override fun startEating() {
        throw UnsupportedOperationException()
    }

    override fun stopEating() {
    }

    override fun setOnFire(onFire: Boolean) {
        checkValid()
        this.isOnFire = onFire
        // 20 ticks starts the burning at once, and 0 puts it out immediately.
        getBukkitEntity().fireTicks = if (onFire) 20 else 0
    }

    protected fun checkDestroyed() {
        if (isDestroyed) {
            throw IllegalStateException("NPC has already destroyed!")
        }
    }

    protected fun checkValid() {
        // The destroyed check runs first, so a destroyed NPC reports "destroyed" rather than "not
        // spawned".
        checkDestroyed()
        if (!isSpawned) {
            throw IllegalStateException("NPC has not spawned yet!")
        }
    }

}
