/*
 * Stores records as files in a single folder. Every name is resolved through recordFile, which
 * rejects names that escape the folder. Records are read by wrapping the byte stream in a
 * DataInputStream and then an InStream.
 */
package me.coder.recordplugin.fileimpl

import me.coder.recordplugin.playback.InStreamRecord
import me.coder.recordplugin.playback.Record
import me.coder.recordplugin.playback.RecordsHolder
import me.coder.recordplugin.stream.InStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class FileRecordsHolder(private val recordsFolder: File) : RecordsHolder {

    /**
     * Returns null for the folder itself or for any path outside it, so exists reports false and
     * load/remove throw for such names.
     */
    private fun recordFile(name: String): File? {
        val base = recordsFolder.canonicalFile
        val file = File(base, name).canonicalFile
        return if (file != base && file.toPath().startsWith(base.toPath())) file else null
    }

    override fun exists(name: String): Boolean {
        return recordFile(name)?.exists() ?: false
    }

    override fun load(name: String): Record {
        val file = recordFile(name)?.takeIf { it.exists() }
            ?: throw IllegalArgumentException("No reocrd with name '$name' found.")
        // The FileInputStream is handed to InStreamRecord and is not closed here.
        return load(FileInputStream(file), name)
    }

    /**
     * Records loaded from a raw stream carry a null name.
     */
    override fun load(stream: InputStream): Record {
        return load(stream, null)
    }

    private fun load(stream: InputStream, name: String?): Record {
        return InStreamRecord(InStream(DataInputStream(stream)), name)
    }

    override fun remove(name: String) {
        val file = recordFile(name)?.takeIf { it.exists() }
            ?: throw IllegalArgumentException("No record with name '$name' found.")
        file.delete()
    }

}
