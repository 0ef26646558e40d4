/*
 * Keeps records by name and loads them by name or from raw input streams.
 */
package me.coder.recordplugin.playback

import java.io.InputStream

interface RecordsHolder {
    fun exists(name: String): Boolean
    fun load(stream: InputStream): Record
    fun load(name: String): Record
    fun remove(name: String)
}
