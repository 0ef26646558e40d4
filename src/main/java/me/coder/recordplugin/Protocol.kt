/*
 * Holds a single process-wide TinyProtocol instance for shared access.
 */
package me.coder.recordplugin

import com.comphenix.tinyprotocol.TinyProtocol

object Protocol {
    /**
     * Must be assigned before any read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var prot: TinyProtocol
}
