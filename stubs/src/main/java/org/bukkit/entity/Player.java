// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;

/** A connected player or, made by an NPC plug-in, an NPC. */
public class Player extends Entity implements CommandSender {
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean sneaking, sprinting;
    /** Host side: what was said to and sent to this player, an NPC's skin, and whether the NPC is spawned. */
    public final List<String> messages = new ArrayList<>();
    public final List<Object> packets = new ArrayList<>();
    public String skin;
    public boolean npc, spawned = true;

    public Player(String name, boolean op, Location location) {
        super(location);
        this.name = name;
        this.op = op;
    }

    @Override
    public String getName() { return name; }
    /** As an offline-mode server derives it from the name. */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    public PlayerInventory getInventory() { return inventory; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    @Override
    public boolean hasPermission(Permission permission) { return permission.getDefault().getValue(op); }

    @Override
    public void sendMessage(String message) {
        messages.add(ChatColor.stripColor(message));
        show("message " + messages.get(messages.size() - 1));
    }

    @Override
    public String toString() { return (npc ? "NPC " : "") + name; }
}
