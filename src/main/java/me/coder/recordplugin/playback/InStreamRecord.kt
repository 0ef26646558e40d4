/*
 * Turns an already opened InStream into a Record, and each playback call wraps that same stream in
 * a new InStreamPlaying bound to the given callback and world.
 */
package me.coder.recordplugin.playback

import me.coder.recordplugin.stream.InStream
import me.coder.recordplugin.stream.InStreamPlaying
import org.bukkit.World

class InStreamRecord(private val stream: InStream, override val managedName: String?) : Record {
    override fun playback(playerCallback: Playing.PlayerCallback, world: World): Playing {
        return InStreamPlaying(playerCallback, world, stream)
    }
}
