package me.coder.recordplugin.protocol

interface Packet {
    @SuppressWarnings("unchecked")
    fun toPacket(): Any
}
