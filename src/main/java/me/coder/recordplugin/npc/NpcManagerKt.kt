@file:JvmName("NpcManagerKt")

package me.coder.recordplugin.npc

import org.bukkit.Bukkit

fun getNpcManager(): NpcManager? {
    if (Bukkit.getPluginManager().isPluginEnabled("NPCLib")) {
        return NpclibNpcManager()
    }
    if (Bukkit.getPluginManager().isPluginEnabled("Citizens")) {
        return CitizensNpcManager()
    }
    return null
}
