/*
 * Declares per-version access to the held items and the inventory size. It exposes this through
 * PlayerInventory extensions, and each one delegates to the implementation that
 * MinecraftVersionHelperInstance picks on first use.
 */
package me.coder.recordplugin.utils

import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.PlayerInventory

internal interface MinecraftVersionHelper {
    fun setMainHand(i: PlayerInventory, item: ItemStack?)
    /**
     * Implementations that have no off hand may ignore the item.
     */
    fun setOffHand(i: PlayerInventory, item: ItemStack?)
    fun getMainHand(i: PlayerInventory): ItemStack?
    fun getOffHand(i: PlayerInventory): ItemStack?

    fun getPlayerInventorySize(): Int
}

/**
 * Gives the getter a fixed JVM name, so Java callers see getVSMainHand.
 */
@get:JvmName("getVSMainHand")
val PlayerInventory.vsMainHand: ItemStack? get() {
    return MinecraftVersionHelperInstance.instance.getMainHand(this)
}
@get:JvmName("getVSOffHand")
val PlayerInventory.vsOffHand: ItemStack? get() {
    return MinecraftVersionHelperInstance.instance.getOffHand(this)
}
fun PlayerInventory.setVSMainHand(i: ItemStack?) {
    MinecraftVersionHelperInstance.instance.setMainHand(this, i)
}
fun PlayerInventory.setVSOffHand(i: ItemStack?) {
    MinecraftVersionHelperInstance.instance.setOffHand(this, i)
}

/**
 * Comes from the selected implementation: 45 on 1.8 and older, and 46 otherwise.
 */
val playerInventorySize get() = MinecraftVersionHelperInstance.instance.getPlayerInventorySize()
