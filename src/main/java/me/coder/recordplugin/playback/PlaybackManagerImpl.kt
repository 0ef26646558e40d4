/*
 * Owns every PlaybackImpl it creates and advances all running ones from one tick.
 */
package me.coder.recordplugin.playback

import me.coder.recordplugin.api.playback.Playback
import me.coder.recordplugin.npc.NpcManager

class PlaybackManagerImpl(private var npcManager: NpcManager) : PlaybackManager {
    private val playbacks = ArrayList<PlaybackImpl>()
    /**
     * Playbacks report their stop here, often from inside tick's loop over playbacks. Removal
     * therefore waits until that loop ends rather than changing the list mid-iteration.
     */
    private val toRemove = ArrayList<PlaybackImpl>()

    override fun playback(record: Record): Playback {
        val playback = PlaybackImpl(npcManager, record, toRemove::add)
        playbacks.add(playback)
        return playback
    }

    override fun stopAll() {
        for (playback in playbacks) {
            if (playback.isRunning) playback.stop()
        }
        // Both lists are emptied after stopping, which also drops the stops just queued.
        playbacks.clear()
        toRemove.clear()
    }

    override val currentPlaying: Collection<Playback>
        get() = playbacks

    override fun tick() {
        playbacks.forEach { if (it.isRunning) it.tick() }
        if (toRemove.isNotEmpty()) {
            for (playback in toRemove) {
                playbacks.remove(playback)
            }
            toRemove.clear()
        }
    }
}
