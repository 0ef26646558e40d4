/*
 * Source of recordings that creates a fresh Playing for each playback and reports its players to
 * the given callback.
 */
package me.coder.recordplugin.playback

import org.bukkit.World

interface Record {
    fun playback(playerCallback: Playing.PlayerCallback, world: World): Playing

    /**
     * Same as [me.coder.recordplugin.api.playback.Playback.managedName].
     */
    val managedName: String?
}
