/*
 * A capture session that is started and stopped, with players joining or leaving it.
 */
package me.coder.recordplugin.api.recording

import org.bukkit.entity.Player

interface Recording {
    fun start()
    fun stop()
    fun join(player: Player)
    fun leave(player: Player)
}
