/*
 * Handles /playbacktp <record> [player] by teleporting the sending player to an NPC in a playback
 * that PlaybackManager currently runs under that managed name. With only a record name, it picks a
 * random participant whose NPC is spawned and not destroyed. With a player name, it uses the first
 * participant recorded under that name, provided its NPC is live in the same way. Permission,
 * player and argument-count checks come first, and each return gives true.
 */
package me.coder.recordplugin.command

import java.util.Random

import me.coder.recordplugin.api.playback.PlaybackParticipant
import me.coder.recordplugin.playback.PlaybackManager
import me.coder.recordplugin.utils.plus

import org.bukkit.ChatColor
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.bukkit.permissions.Permission
import org.bukkit.permissions.PermissionDefault

class PlaybackTpCommand(
        private val playbacks: PlaybackManager
) : CommandExecutor {
    /**
     * Kept for the life of the command and used only when no player name is given.
     */
    private val random = Random()

    override fun onCommand(
            commandSender: CommandSender,
            cmd: Command,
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
        if (args.isEmpty() || args.size > 2) {
            commandSender.sendMessage(ChatColor.RED + "Usage: /playbacktp <name of record> [<name of player>]")
            return true
        }

        val nameOfRecord = args[0]

        // The match on managedName is exact and case-sensitive, so a playback whose managedName is
        // null never matches; if several match, the first one is used.
        val currentPlaying = playbacks.currentPlaying.filter {
            it.managedName == nameOfRecord
        }
        if (currentPlaying.isEmpty()) {
            commandSender.sendMessage(ChatColor.RED + "Does not currently playback $nameOfRecord")
            return true
        }
        val playback = currentPlaying.first()
        val participants = playback.participants
        if (args.size == 1) {
            val ps = participants.filter { it.npc.isSpawned && !it.npc.isDestroyed }
            if (ps.isEmpty()) {
                commandSender.sendMessage(ChatColor.RED + "There are currently no participants in the playback!")
                return true
            }

            // nextInt(size) returns a value from 0 to size-1; for example, three live NPCs give
            // index 0, 1 or 2.
            teleportTo(commandSender, ps[random.nextInt(ps.size)])
        } else {
            val playerName = args[1]
            val ps = participants.filter { it.recordedName == playerName }
            // Only the first participant with that name is checked, and a despawned or destroyed
            // NPC gets the same message as a name that is not found.
            if (ps.isEmpty() || !ps.first().npc.isSpawned || ps.first().npc.isDestroyed) {
                commandSender.sendMessage(ChatColor.RED + "Player $playerName does not participate in this playback!")
                return true
            }

            teleportTo(commandSender, ps.first())
        }

        return true
    }

    private fun teleportTo(player: Player, participant: PlaybackParticipant) {
        val npc = participant.npc
        // The location is read at the time the command runs, so the player lands where the NPC
        // stands at that moment.
        val loc = npc.location
        player.teleport(loc)
    }

    companion object {
        val PERM = Permission("recordplugin.tp", PermissionDefault.OP)
    }
}
