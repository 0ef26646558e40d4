/*
 * An adjustment passed to Playback.start that acts on an NpcPlayer.
 */
package me.coder.recordplugin.api.playback

import me.coder.recordplugin.api.npc.NpcPlayer

interface PlaybackOption {
    fun apply(npc: NpcPlayer)
}
