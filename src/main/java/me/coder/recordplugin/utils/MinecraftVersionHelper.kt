package me.coder.recordplugin.utils

import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.PlayerInventory

internal interface MinecraftVersionHelper {
    fun setMainHand(i: PlayerInventory, item: ItemStack?)
    fun setOffHand(i: PlayerInventory, item: ItemStack?)
    fun getMainHand(i: PlayerInventory): ItemStack?
    fun getOffHand(i: PlayerInventory): ItemStack?

    fun getPlayerInventorySize(): Int
}
