/*
 * Defines a read-only view of one recorded entity snapshot: spawn and removal flags, position and
 * velocity, posture, arm swings, hand and armor items, damage, death, respawn and fire state.
 */
package me.coder.recordplugin.stream

import org.bukkit.Location
import org.bukkit.inventory.ItemStack
import org.bukkit.util.Vector

/**
 * Hand and armor items are nullable; InStream.readItemStack yields null for a zero type id.
 */
interface Entry {
    /**
     * 是否是销毁实体
     */
    val del: Boolean

    /**
     * 是否是创建实体
     */
    val join: Boolean

    /**
     * 获取位置变更
     */
    val loc: Location

    /**
     * 获取速度变更
     */
    val vel: Vector

    /**
     * 是否潜行
     */
    val sneaking: Boolean
    /**
     * Paired with sneaking; sprinting, hand items, the four armor slots and fire use the same
     * value-plus-update-flag pairing.
     */
    val updateSneaking: Boolean

    /**
     * 是否采取冲刺
     */
    val sprinting: Boolean
    val updateSprinting: Boolean

    /**
     * 是否受伤
     */
    val hurt: Boolean

    /**
     * 是否摆动主手
     */
    val swingMainArm: Boolean

    /**
     * 是否摆动副手
     */
    val swingOffArm: Boolean

    /**
     * 主手物品
     */
    val itemInMainHand: ItemStack?

    /**
     * 副手物品
     */
    val itemInOffHand: ItemStack?
    val updateHands: Boolean

    /**
     * 获取头盔
     */
    val helmet: ItemStack?

    /**
     * 获取胸甲
     */
    val chestplate: ItemStack?

    /**
     * 获取护腿
     */
    val leggings: ItemStack?

    /**
     * 获取鞋子
     */
    val boots: ItemStack?
    val updateArmor: Boolean

    /**
     * 是否死亡
     */
    val death: Boolean

    /**
     * 是否重生
     */
    val respawn: Boolean

    /**
     * 是否着火
     */
    val onFire: Boolean
    val updateFire: Boolean
}
