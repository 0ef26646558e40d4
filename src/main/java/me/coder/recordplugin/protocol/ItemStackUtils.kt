package me.coder.recordplugin.protocol

import com.comphenix.tinyprotocol.Reflection

import org.bukkit.inventory.ItemStack

object ItemStackUtils {
    val clazzItemStackArr = Reflection.getClass("[L{nms}.ItemStack;")
    val clazzItemStack = Reflection.getClass("{nms}.ItemStack")
    val clazzCraftItemStack = Reflection.getClass("{obc}.inventory.CraftItemStack")
    val methCraftItemStackAsNms = Reflection.getMethod(clazzCraftItemStack, "asNMSCopy", ItemStack::class.java)
}
