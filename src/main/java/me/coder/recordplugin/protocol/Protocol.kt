package me.coder.recordplugin.protocol

import com.comphenix.tinyprotocol.TinyProtocol

object Protocol {
    internal lateinit var prot: TinyProtocol
}
