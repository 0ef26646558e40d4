// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {
    String getName();
    void sendMessage(String message);
    boolean hasPermission(Permission permission);
}
