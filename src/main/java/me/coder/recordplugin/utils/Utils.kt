/*
 * Holds the shared plugin reference and small helpers: colour-prefix concatenation, reaching an
 * entity's server handle, and comma-joining arrays.
 */
package me.coder.recordplugin.utils

import org.bukkit.plugin.Plugin
import org.bukkit.ChatColor
import org.bukkit.entity.Entity

object Utils {
    /**
     * Must be assigned before any read, or lateinit throws.
     */
    lateinit var plugin: Plugin
}

operator fun ChatColor.plus(str: String): String {
    return this.toString() + str
}

fun Entity.getHandle(): Any {
    return CraftbukkitUtils.methodHandle.invoke(this)
}

/**
 * For example, [a, b] gives "a,b", and an empty array gives an empty string.
 */
fun arrToString(arr: Array<out Any>): String {
    val sb = StringBuilder()
    for (a in arr) {
        sb.append(a).append(',')
    }
    // drop the trailing separator
    if (sb.isNotEmpty()) {
        sb.setLength(sb.length - 1)
    }
    return sb.toString()
}
