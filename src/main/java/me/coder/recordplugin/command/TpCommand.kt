/*
 * Command executor that holds the playback manager and declares an operator-default permission
 * node.
 */
package me.coder.recordplugin.command

import me.coder.recordplugin.playback.PlaybackManager
import me.coder.recordplugin.utils.plus
import org.bukkit.ChatColor
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.permissions.Permission
import org.bukkit.permissions.PermissionDefault

class TpCommand(private val playback: PlaybackManager) : CommandExecutor {

    companion object {
        /**
         * Defaults to OP, so only operators have this node unless a permissions setup grants it.
         */
        val PERM = Permission("recordplugin.tp", PermissionDefault.OP)
    }

    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        sender.sendMessage(ChatColor.RED + "You don't have permission to execute this command!")
        // Returning true tells Bukkit the command was handled, so no usage text is shown.
        return true
    }

}
