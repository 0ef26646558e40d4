/*
 * Parses the server version once, on first read, into major and minor numbers taken from the text
 * after "MC: ".
 */
package me.coder.recordplugin.utils

import org.bukkit.Bukkit

object MinecraftVersion {
    private val version: IntArray by lazy {
        val versionString = Bukkit.getVersion()
        val mcPart = versionString.split("MC: ")[1]
        // Drops the last character, so "1.12.2)" becomes "1.12.2", which gives major 1 and minor
        // 12.
        val mc = mcPart.substring(0, mcPart.length - 1)
        val spl = mc.split(".")
        intArrayOf(spl[0].toInt(), spl[1].toInt())
    }
    val major: Int by lazy {
        version[0]
    }
    val minor: Int by lazy {
        version[1]
    }
}
