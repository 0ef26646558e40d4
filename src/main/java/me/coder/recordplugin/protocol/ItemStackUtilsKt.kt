@file:JvmName("ItemStackUtilsKt")

package me.coder.recordplugin.protocol

import org.bukkit.inventory.ItemStack

fun ItemStack?.toNMS(): Any? {
    return ItemStackUtils.methCraftItemStackAsNms(null, this)
}

@Suppress("UNCHECKED_CAST")
fun Array<ItemStack>.toNMS(): Array<Any> {
    val arr = java.lang.reflect.Array.newInstance(ItemStackUtils.clazzItemStack, size)
    for ((i, el) in this.withIndex()) {
        val nms = ItemStackUtils.methCraftItemStackAsNms(null, el)
        java.lang.reflect.Array.set(arr, i, nms)
    }
    return arr as Array<Any>
}
