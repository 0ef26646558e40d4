/*
 * Controls replay of a recording in a world: start with options, change speed, pause, resume,
 * stop, list participants.
 */
package me.coder.recordplugin.api.playback

import org.bukkit.World

interface Playback {
    val managedName: String?
    fun start(world: World, vararg options: PlaybackOption)
    fun setSpeed(percent: Float)
    fun pause()
    fun resume()
    fun stop()
    val participants: Collection<PlaybackParticipant>
}
