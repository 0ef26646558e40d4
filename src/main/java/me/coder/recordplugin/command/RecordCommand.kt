/*
 * Handles /record with the subcommands start, stop and remove, which are matched ignoring case
 * after a shared permission check. start rejects a name that RecordsHolder already holds and
 * resolves every listed player before anything is created. Only then does it create a recording
 * through FileRecordingManager, start it and join the players. stop ends an active recording found
 * by name, while remove deletes stored records one by one and reports the ones that succeeded.
 * Each return gives true, and unknown or missing subcommands get the usage line.
 */
package me.coder.recordplugin.command

import java.util.logging.Logger

import me.coder.recordplugin.fileimpl.FileRecordingManager
import me.coder.recordplugin.playback.RecordsHolder
import me.coder.recordplugin.utils.plus

import org.bukkit.Bukkit
import org.bukkit.ChatColor
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.permissions.Permission
import org.bukkit.permissions.PermissionDefault

class RecordCommand(
    private val logger: Logger,
    private val records: RecordsHolder,
    private val recordings: FileRecordingManager
) : CommandExecutor {
    override fun onCommand(
        commandSender: CommandSender,
        command: Command,
        label: String,
        args: Array<String>
    ): Boolean {
        if (!commandSender.hasPermission(PERM_START_STOP)) {
            commandSender.sendMessage(ChatColor.RED + "You don't have permission to execute this command!")
            return true
        }
        if (args.isEmpty()) {
            commandSender.sendMessage(ChatColor.RED + "Usage: /record <start | stop | remove>")
            return true
        }

        val action = args[0]
        // An unknown subcommand matches no branch and falls through to the usage message below.
        when (action.toLowerCase()) {
            "remove" -> {
                remove(commandSender, args)
                return true
            }
            "stop" -> {
                stop(commandSender, args)
                return true
            }
            "start" -> {
                start(commandSender, args)
                return true
            }
        }

        commandSender.sendMessage(ChatColor.RED + "Usage: /record <start | stop | remove>")
        return true
    }

    private fun remove(commandSender: CommandSender, args: Array<String>) {
        // remove needs PERM_REMOVE in addition to the PERM_START_STOP already checked in
        // onCommand.
        if (!commandSender.hasPermission(PERM_REMOVE)) {
            commandSender.sendMessage(ChatColor.RED + "You don't have permission to execute this command!")
            return
        }

        if (args.size < 2) {
            commandSender.sendMessage(ChatColor.RED + "Usage: /record remove <Name of Record>...")
            return
        }

        val sb = StringBuilder()
        sb.append(ChatColor.GREEN)
            .append("Removed recordings ")
        var success = 0
        // Each name is handled on its own, so an unknown name gets its own error while the rest
        // are still removed.
        for (i in 1 until args.size) {
            if (records.exists(args[i])) {
                records.remove(args[i])
                sb.append(args[i]).append(',').append(' ')
                success++
                continue
            }

            commandSender.sendMessage(ChatColor.RED + ("Recording with name '" + args[i] + "' does not exist!"))
        }
        if (success > 0) {
            // This trims the trailing ", " left by the last append; for example, removing a and b
            // gives "Removed recordings a, b".
            commandSender.sendMessage(sb.delete(sb.length - 2, sb.length).toString())
        }
    }

    private fun stop(commandSender: CommandSender, args: Array<String>) {
        if (args.size != 2) {
            commandSender.sendMessage(ChatColor.RED + "Usage: /record stop <Name of record>")
            return
        }

        // The name must be one that FileRecordingManager reports as recording; stored records are
        // not consulted here.
        if (!recordings.isRecording(args[1])) {
            commandSender.sendMessage(ChatColor.RED + ("There is no active recording with name '" + args[1] + "'"))
            return
        }

        recordings.get(args[1]).stop()

        commandSender.sendMessage(ChatColor.GREEN + ("Stopped recording " + args[1]))

        commandSender.sendMessage(ChatColor.GREEN + ("Saving record " + args[1]))
    }

    private fun start(commandSender: CommandSender, args: Array<String>) {
        // At least one player name is required after the recording name.
        if (args.size < 3) {
            commandSender.sendMessage(ChatColor.RED + "Usage: /record start <Name of recording> <Player>...")
            return
        }

        val name = args[1]
        // Checking stored records first keeps a new recording from taking the name of an existing
        // record.
        if (records.exists(name)) {
            commandSender.sendMessage(ChatColor.RED + ("Record '" + name + "' already exists. Recording cancelled."))
            return
        }

        // The return inside run leaves the whole start function at the first player name that
        // Bukkit.getPlayer cannot resolve to an online player, so no recording is created if any
        // name fails.
        val players = Array(args.size - 2){ i ->
            Bukkit.getPlayer(args[i + 2]) ?: run {
                commandSender.sendMessage(ChatColor.RED + ("Couldn't find player '" + args[i + 2] + "'. Recording cancelled."))
                return
            }
        }

        // The players join only after start has been called on the new recording.
        val recording = recordings.createRecording(name)
        recording.start()
        for (player in players) {
            recording.join(player)
        }

        commandSender.sendMessage(ChatColor.GREEN + ("Started recording '" + name + "'."))
    }

    companion object {
        /**
         * Both permissions default to operators, and remove checks this one as well as
         * PERM_REMOVE.
         */
        val PERM_START_STOP = Permission("recordplugin.record", PermissionDefault.OP)
        val PERM_REMOVE = Permission("recordplugin.record_remove", PermissionDefault.OP)
    }
}
