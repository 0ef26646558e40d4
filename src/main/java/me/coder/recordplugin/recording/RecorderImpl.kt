/*
 * Owns the live recordings. Each one writes to a wrapped output stream and is registered with the
 * shared DefaultListener. tick advances every recording and unregisters any that has stopped,
 * removing it from both places.
 */
package me.coder.recordplugin.recording

import me.coder.recordplugin.recording.listener.DefaultListener
import me.coder.recordplugin.stream.OutStream
import me.coder.recordplugin.stream.OutStreamSaveHandler
import java.io.DataOutputStream
import java.io.OutputStream

class RecorderImpl : Recorder {
    private val recordings = HashSet<RecordingImpl>()

    override fun tick() {
        val itRecordings = recordings.iterator()
        while(itRecordings.hasNext()) {
            val r = itRecordings.next()
            r.tick()
            if (r.isStopped) {
                DefaultListener.remove(r)
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the HashSet.
                itRecordings.remove()
            }
        }
    }

    override fun stopAll() {
        // Only RECORDING ones are stopped, because stop() throws in the INIT and STOPPED states.
        recordings.forEach { if (it.state == RecordingImpl.State.RECORDING) it.stop() }
        recordings.clear()
    }

    override fun createRecording(stream: OutputStream): RecordingImpl {
        val recording = RecordingImpl(OutStreamSaveHandler(OutStream(DataOutputStream(stream))))
        DefaultListener.add(recording)
        recordings.add(recording)
        return recording
    }
}
