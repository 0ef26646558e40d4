package me.coder.recordplugin.utils

import org.bukkit.plugin.Plugin

object Utils {
    lateinit var plugin: Plugin
}
