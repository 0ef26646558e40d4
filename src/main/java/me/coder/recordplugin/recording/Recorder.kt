/*
 * Contract for creating recordings on a stream, ticking them, and stopping them all.
 */
package me.coder.recordplugin.recording

import me.coder.recordplugin.api.recording.Recording
import java.io.OutputStream

interface Recorder {
    fun tick()
    fun stopAll()
    fun createRecording(stream: OutputStream): Recording
}
