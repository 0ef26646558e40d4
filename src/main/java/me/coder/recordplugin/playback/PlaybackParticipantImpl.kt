/*
 * Immutable link between a recorded player's name and UUID and the NPC that plays them back.
 */
package me.coder.recordplugin.playback

import java.util.UUID
import me.coder.recordplugin.api.playback.PlaybackParticipant
import me.coder.recordplugin.npc.BukkitNpcPlayer

class PlaybackParticipantImpl(
    override val recordedName: String,
    override val uuid: UUID,
    override val npc: BukkitNpcPlayer
) : PlaybackParticipant
