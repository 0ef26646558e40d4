/*
 * Represents one recording whose lifecycle runs one way, INIT to RECORDING to STOPPED, with each
 * step allowed once. Any other transition throws IllegalStateException. Lifecycle calls and ticks
 * are forwarded to the SaveHandler, which does the writing, and tick forwards only while
 * recording.
 */
package me.coder.recordplugin.recording

import me.coder.recordplugin.api.recording.Recording
import org.bukkit.entity.Player

class RecordingImpl(val saveHandler: SaveHandler) : Recording {
    var state = State.INIT
        private set

    fun tick() {
        if (state == State.RECORDING) {
            saveHandler.tick()
        }
    }

    val isStopped: Boolean
        get() = state == State.STOPPED

    override fun start() {
        if (state == State.RECORDING) {
            throw IllegalStateException("Recording already started!")
        } else if (state == State.STOPPED) {
            throw IllegalStateException("Recording can only be started once!")
        }
        state = State.RECORDING
        saveHandler.begin()
    }

    override fun stop() {
        if (state == State.INIT) {
            throw IllegalStateException("Recording wasn't started yet!")
        } else if (state == State.STOPPED) {
            throw IllegalStateException("Recording already stopped!")
        }
        // State is set before flushAndStop, so if that call throws, the recording still counts as
        // stopped and the next RecorderImpl tick drops it.
        state = State.STOPPED
        saveHandler.flushAndStop()
    }

    /**
     * Joins and leaves are forwarded in any state, not only while recording.
     */
    override fun join(player: Player) {
        saveHandler.addPlayer(player)
    }

    override fun leave(player: Player) {
        saveHandler.removePlayer(player)
    }

    enum class State {
        INIT,
        RECORDING,
        STOPPED
    }
}
