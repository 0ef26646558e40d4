/*
 * Handles /playback <name>. After checking the permission, that the sender is a player and that
 * exactly one argument is given, it loads the named record through RecordsHolder. It then gets a
 * Playback for that record from PlaybackManager and starts it in the sender's current world. Each
 * return gives true, so Bukkit never prints the plugin.yml usage text.
 */
package me.coder.recordplugin.command

import me.coder.recordplugin.playback.PlaybackManager
import me.coder.recordplugin.playback.RecordsHolder
import me.coder.recordplugin.utils.plus

import org.bukkit.ChatColor
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.permissions.Permission
import org.bukkit.permissions.PermissionDefault

class PlaybackCommand(
    private val records: RecordsHolder,
    private val playbackManager: PlaybackManager
) : CommandExecutor {
    override fun onCommand(
        commandSender: CommandSender,
        command: Command,
        label: String,
        args: Array<String>
    ): Boolean {
        if (!commandSender.hasPermission(PERM)) {
            commandSender.sendMessage(ChatColor.RED + "You don't have permission to execute this command!")
            return true
        }
        if (commandSender !is Player) {
            commandSender.sendMessage(ChatColor.RED + "You must be a player to perform this command!")
            return true
        }
        if (args.size != 1) {
            commandSender.sendMessage(ChatColor.RED + "Usage: /playback <name of record>")
            return true
        }
        val name = args[0]
        // Existence is checked before load, so a missing name gets a message instead of reaching
        // load.
        if (!records.exists(name)) {
            commandSender.sendMessage(ChatColor.RED + ("Record '" + name + "' does not exist!"))
            return true
        }
        val record = records.load(name)
        val playback = playbackManager.playback(record)
        val world = commandSender.location.world!!
        playback.start(world)
        return true
    }

    companion object {
        /**
         * Granted to operators by default; PlaybackCommandTabCompleter gates its suggestions on
         * this same permission.
         */
        val PERM = Permission("recordplugin.playback", PermissionDefault.OP)
    }
}
