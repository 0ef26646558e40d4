/*
 * Static entry points that let other code start recordings and load playbacks; both calls delegate
 * to the Main instance assigned during onEnable and throw until it is set.
 */
package me.coder.recordplugin.api

import java.io.InputStream
import java.io.OutputStream
import me.coder.recordplugin.Main
import me.coder.recordplugin.api.playback.Playback
import me.coder.recordplugin.api.recording.Recording

object RecordingAPI {
    lateinit var main: Main

    @JvmStatic
    fun createRecording(stream: OutputStream): Recording {
        return main.createRecording(stream)
    }

    @JvmStatic
    fun loadPlayback(stream: InputStream): Playback {
        return main.loadPlayback(stream)
    }
}
