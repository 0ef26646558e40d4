package me.coder.recordplugin.stream

import kotlin.reflect.KProperty
import org.bukkit.Location
import org.bukkit.inventory.ItemStack
import org.bukkit.util.Vector

/**
 * An [Entry] whose values are set. With [onlyChanges], a sneak, sprint, hand, armour or fire value counts as
 * updated only when it differs from the frame before (the one before [reset]); without, whenever it was set.
 */
abstract class AbstractEntry(override var join: Boolean, private val onlyChanges: Boolean) : Entry {
    override var del = false
    /**
     * Reading loc or vel before the first set throws UninitializedPropertyAccessException.
     */
    override lateinit var loc: Location
    override lateinit var vel: Vector
    override var hurt = false
    override var swingMainArm = false
    override var swingOffArm = false
    override var death = false
    override var respawn = false
    /**
     * Set by forceUpdate and cleared by reset, it makes every value count as updated for one
     * frame.
     */
    private var force = false

    private val sneakingValue = Value(false)
    private val sprintingValue = Value(false)
    private val mainHandValue = Value<ItemStack?>(null)
    private val offHandValue = Value<ItemStack?>(null)
    private val helmetValue = Value<ItemStack?>(null)
    private val chestplateValue = Value<ItemStack?>(null)
    private val leggingsValue = Value<ItemStack?>(null)
    private val bootsValue = Value<ItemStack?>(null)
    private val fireValue = Value(false)

    override var sneaking by sneakingValue
    override var sprinting by sprintingValue
    override var itemInMainHand by mainHandValue
    override var itemInOffHand by offHandValue
    override var helmet by helmetValue
    override var chestplate by chestplateValue
    override var leggings by leggingsValue
    override var boots by bootsValue
    override var onFire by fireValue

    override val updateSneaking get() = sneakingValue.updated
    override val updateSprinting get() = sprintingValue.updated
    override val updateHands get() = mainHandValue.updated || offHandValue.updated
    override val updateArmor get() = helmetValue.updated || chestplateValue.updated || leggingsValue.updated || bootsValue.updated
    override val updateFire get() = fireValue.updated

    /** Makes the next frame carry every value. */
    fun forceUpdate() {
        force = true
    }

    /** Ends a frame: the one-off flags are cleared and the values become those of the frame before. */
    fun reset() {
        join = false
        hurt = false
        swingMainArm = false
        swingOffArm = false
        death = false
        respawn = false
        force = false
        listOf(sneakingValue, sprintingValue, mainHandValue, offHandValue, helmetValue, chestplateValue,
            leggingsValue, bootsValue, fireValue).forEach { it.reset() }
    }

    /**
     * Holds one recorded value. before keeps the value the previous frame ended with, so only the
     * last set of a frame is compared. After a frame that ended with sneaking true, setting false
     * then true gives no update.
     */
    private inner class Value<T>(private var value: T) {
        private var before = value
        private var set = false

        /**
         * force is checked first, so a forced frame also carries values that were never set.
         */
        val updated get() = force || (set && (!onlyChanges || value != before))

        operator fun getValue(entry: AbstractEntry, property: KProperty<*>) = value

        operator fun setValue(entry: AbstractEntry, property: KProperty<*>, newValue: T) {
            value = newValue
            set = true
        }

        /**
         * before takes the current value even when it was not set in this frame.
         */
        fun reset() {
            before = value
            set = false
        }
    }
}
