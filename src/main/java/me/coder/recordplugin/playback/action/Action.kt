/*
 * Contract for one replayed step that is applied to a playback participant.
 */
package me.coder.recordplugin.playback.action

import me.coder.recordplugin.api.playback.PlaybackParticipant

interface Action {
    fun perform(participant: PlaybackParticipant)
}
