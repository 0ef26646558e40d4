/*
 * Adds a name to suggestions when args[0] is a case-sensitive prefix of it, is not already equal
 * to it ignoring case, and the sender holds the permission; args must not be empty.
 */
package me.coder.recordplugin.command

import org.bukkit.command.CommandSender
import org.bukkit.permissions.Permission

fun tabComplete(
    name: String,
    perm: Permission,
    suggestions: MutableCollection<String>,
    sender: CommandSender,
    args: Array<out String>
) {
    if (name.startsWith(args[0]) &&
        !args[0].equals(name, ignoreCase = true) &&
        sender.hasPermission(perm)
    ) {
        suggestions.add(name)
    }
}
