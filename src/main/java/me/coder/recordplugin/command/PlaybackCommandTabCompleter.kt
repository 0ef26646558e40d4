/*
 * Suggests record names for /playback by listing every entry in the given folder that is not a
 * directory, but only for senders holding PlaybackCommand.PERM.
 */
package me.coder.recordplugin.command

import java.io.File

import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.command.TabCompleter

class PlaybackCommandTabCompleter(
    private val folder: File
) : TabCompleter {
    override fun onTabComplete(
        commandSender: CommandSender,
        command: Command,
        alias: String,
        args: Array<String>
    ): List<String>? {
        // Returning null lets Bukkit fall back to its default completion of online player names.
        if (!commandSender.hasPermission(PlaybackCommand.PERM)) {
            return null
        }
        // Only the first argument gets suggestions, and the list is not narrowed by what has been
        // typed so far.
        if (args.size > 1) {
            return emptyList()
        }
        val suggestions: MutableList<String> = ArrayList()
        for (file in folder.listFiles()) {
            if (file.name == "." || file.name == ".." || file.isDirectory) {
                continue
            }
            suggestions.add(file.name)
        }
        return suggestions
    }

}
