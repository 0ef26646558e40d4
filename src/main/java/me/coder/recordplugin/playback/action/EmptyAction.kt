/*
 * A no-op step used when a tick has nothing to replay.
 */
package me.coder.recordplugin.playback.action

import me.coder.recordplugin.api.playback.PlaybackParticipant

object EmptyAction : Action {
    override fun perform(participant: PlaybackParticipant) {
        //do nothing
    }
}
