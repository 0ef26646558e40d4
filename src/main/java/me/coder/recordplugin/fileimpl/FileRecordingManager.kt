/*
 * Creates recordings that write to files inside one folder. It keeps each recording by name so
 * that its state can be checked and looked up later.
 */
package me.coder.recordplugin.fileimpl

import me.coder.recordplugin.api.recording.Recording
import me.coder.recordplugin.recording.Recorder
import me.coder.recordplugin.recording.RecordingImpl
import java.io.File
import java.io.FileOutputStream

class FileRecordingManager(private val folder: File, private val recorder: Recorder) {

    private val recordings = HashMap<String, Recording>()

    fun createRecording(name: String): Recording {
        // Both paths are canonicalized, which resolves ".." and links before the containment
        // check. For example, "../x" resolves outside the folder and is rejected.
        val base = folder.canonicalFile
        val file = File(base, name).canonicalFile
        if (file == base || !file.toPath().startsWith(base.toPath())) {
            throw IllegalArgumentException("Invalid record name: $name")
        }
        // The return value is ignored. A file that already exists is reused, and FileOutputStream
        // then truncates it.
        file.createNewFile()
        // A new recording under an existing name replaces the previous map entry.
        return recorder.createRecording(FileOutputStream(file)).also { recordings[name] = it }
    }

    fun isRecording(name: String): Boolean {
        // True only for a RecordingImpl that has not stopped. Unknown names and other Recording
        // types yield false.
        return (recordings[name] as? RecordingImpl)?.isStopped == false
    }

    fun get(name: String): Recording {
        return recordings[name] ?: throw IllegalArgumentException("No record with name $name found!")
    }

}
