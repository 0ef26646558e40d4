/*
 * Uses the NickNamer-backed lookup if that plugin is enabled when this object first initializes,
 * and otherwise uses the null fallback.
 */
package me.coder.recordplugin.support

import org.bukkit.Bukkit

object Support {

    val nickNamer: NickNamer = if (Bukkit.getPluginManager().isPluginEnabled("NickNamer")) {
        NickNamerImpl()
    } else {
        NoNickNamerImpl()
    }
}
