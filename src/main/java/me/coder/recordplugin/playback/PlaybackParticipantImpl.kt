package me.coder.recordplugin.playback

import java.util.UUID
import me.coder.recordplugin.api.playback.PlaybackParticipant
import me.coder.recordplugin.npc.BukkitNpcPlayer

class PlaybackParticipantImpl(
    private val recordedName: String,
    private val uuid: UUID,
    private val npc: BukkitNpcPlayer
) : PlaybackParticipant {
    override fun getRecordedName(): String {
        return recordedName
    }

    override fun getUuid(): UUID {
        return uuid
    }

    override fun getNpc(): BukkitNpcPlayer {
        return npc
    }
}
