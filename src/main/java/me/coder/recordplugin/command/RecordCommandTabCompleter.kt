/*
 * Suggests subcommands and arguments for the record command, filtered by the sender's permissions.
 * The suggestion depends on how many arguments are already typed. After "remove" or "stop", and in
 * the third slot of "remove", it offers the names of the plain files in the records folder. In the
 * third slot of "start" it returns null instead.
 */
package me.coder.recordplugin.command

import org.bukkit.command.Command
import org.bukkit.command.CommandSender
import org.bukkit.command.TabCompleter
import java.io.File

class RecordCommandTabCompleter(private val folder: File) : TabCompleter {

    override fun onTabComplete(commandSender: CommandSender, command: Command, alias: String, args: Array<out String>): List<String>? {
        val suggestions = ArrayList<String>()

        when (args.size) {
            // With no arguments, every subcommand the sender may use is offered.
            0 -> {
                if (commandSender.hasPermission(RecordCommand.PERM_START_STOP)) {
                    suggestions.add("start")
                    suggestions.add("stop")
                }
                if (commandSender.hasPermission(RecordCommand.PERM_REMOVE)) {
                    suggestions.add("remove")
                }
            }
            1 -> {
                // Each subcommand passes through tabComplete together with the permission that
                // gates it.
                tabComplete("start", RecordCommand.PERM_START_STOP, suggestions, commandSender, args)
                tabComplete("stop", RecordCommand.PERM_START_STOP, suggestions, commandSender, args)
                tabComplete("remove", RecordCommand.PERM_REMOVE, suggestions, commandSender, args)
            }
            // Subcommand matching ignores case, so "REMOVE" also gets file names.
            2 -> when (args[0].lowercase()) {
                "remove" -> if (commandSender.hasPermission(RecordCommand.PERM_REMOVE)) {
                    listAll(suggestions)
                }
                "stop" -> if (commandSender.hasPermission(RecordCommand.PERM_START_STOP)) {
                    listAll(suggestions)
                }
            }
            3 -> when (args[0].lowercase()) {
                "start" -> if (commandSender.hasPermission(RecordCommand.PERM_START_STOP)) return null
                "remove" -> if (commandSender.hasPermission(RecordCommand.PERM_REMOVE)) {
                    listAll(suggestions)
                }
            }
        }

        return suggestions
    }

    /**
     * Adds only the names of non-directory entries directly inside the folder; it does not descend
     * into subfolders.
     */
    private fun listAll(suggestions: MutableList<String>) {
        for (file in folder.listFiles()) {
            if (file.name != "." && file.name != ".." && !file.isDirectory) {
                suggestions.add(file.name)
            }
        }
    }

}
