/*
 * One pass over a record: start opens it, nextFrame advances until isEnd, getAction gives each
 * player's step, and close ends it. PlayerCallback reports players joining and leaving.
 */
package me.coder.recordplugin.playback

import java.io.IOException
import java.util.UUID
import me.coder.recordplugin.playback.action.Action
import org.bukkit.Location

interface Playing {
    @Throws(IOException::class)
    fun start()
    fun getAction(player: UUID): Action
    val isEnd: Boolean
    @Throws(IOException::class)
    fun nextFrame()
    @Throws(IOException::class)
    fun close()

    interface PlayerCallback {
        fun playerAdded(name: String, uuid: UUID, skin: String, loc: Location)
        fun playerRemoved(player: UUID)
    }
}
