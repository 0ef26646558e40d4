/*
 * A Bukkit Listener that also keeps a registry of recordings to feed events to.
 */
package me.coder.recordplugin.recording.listener

import me.coder.recordplugin.recording.RecordingImpl
import org.bukkit.event.Listener

interface RecordingListener : Listener {
    fun add(r: RecordingImpl)
    fun remove(r: RecordingImpl)
}
