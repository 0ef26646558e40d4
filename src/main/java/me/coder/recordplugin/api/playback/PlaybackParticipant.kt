/*
 * Ties a recorded player's name and UUID to its NpcPlayer within a playback.
 */
package me.coder.recordplugin.api.playback

import java.util.UUID

import me.coder.recordplugin.api.npc.NpcPlayer

interface PlaybackParticipant {
    val recordedName: String
    val uuid: UUID
    val npc: NpcPlayer
}
