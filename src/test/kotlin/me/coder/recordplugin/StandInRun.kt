package me.coder.recordplugin

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import org.bukkit.craftbukkit.v1_12_R1.CraftServer
import org.bukkit.entity.Player

/** The stand-in server with the plug-in loaded from its classes and plugin.yml, as a server loads it. */
class StandInRun(dir: File, vararg enabledPlugins: String) {
    private val output = ByteArrayOutputStream()
    val server = CraftServer(File(dir, "plugins"), PrintStream(output, true), *enabledPlugins)
    /**
     * Loads the built classes and plugin.yml from target/classes, so a build must run before these
     * tests.
     */
    val plugin = server.load(File("target/classes"))
    val dataFolder: File get() = plugin.dataFolder

    /** Console lines, as the README lists them. */
    fun lines(vararg lines: String) = lines.forEach(server::line)

    val printed: String get() = output.toString()

    fun player(name: String): Player = server.getPlayer(name)

    /**
     * single throws unless exactly one NPC has that name.
     */
    fun npc(name: String): Player = server.npcs.single { it.name == name }
}
