/*
 * Anything that can produce a raw server packet object to send.
 */
package me.coder.recordplugin.protocol

interface Packet {
    fun toPacket(): Any
}
