/*
 * Creates playbacks for records, tracks them, and ticks or stops them together.
 */
package me.coder.recordplugin.playback

import me.coder.recordplugin.api.playback.Playback

interface PlaybackManager {
    fun playback(record: Record): Playback
    fun stopAll()
    val currentPlaying: Collection<Playback>
    fun tick()
}
