/*
 * Resolves, by reflection, the server ItemStack classes and the CraftItemStack copy method. It
 * also converts Bukkit items, singly or as arrays, into server item objects.
 */
package me.coder.recordplugin.protocol

import com.comphenix.tinyprotocol.Reflection

import org.bukkit.inventory.ItemStack

object ItemStackUtils {
    val clazzItemStackArr = Reflection.getClass("[L{nms}.ItemStack;")
    val clazzItemStack = Reflection.getClass("{nms}.ItemStack")
    val clazzCraftItemStack = Reflection.getClass("{obc}.inventory.CraftItemStack")
    val methCraftItemStackAsNms = Reflection.getMethod(clazzCraftItemStack, "asNMSCopy", ItemStack::class.java)
}

fun ItemStack?.toNMS(): Any? {
    // The copy method is static, so it is invoked with a null receiver.
    return ItemStackUtils.methCraftItemStackAsNms(null, this)
}

@Suppress("UNCHECKED_CAST")
fun Array<ItemStack>.toNMS(): Array<Any> {
    // The array is created reflectively so its runtime element type is the server ItemStack class,
    // not Object.
    val arr = java.lang.reflect.Array.newInstance(ItemStackUtils.clazzItemStack, size)
    for ((i, el) in this.withIndex()) {
        val nms = ItemStackUtils.methCraftItemStackAsNms(null, el)
        java.lang.reflect.Array.set(arr, i, nms)
    }
    return arr as Array<Any>
}
