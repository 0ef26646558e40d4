// Stand-in for the NPCLib plug-in (no registry serves it): only what RecordPlugin calls. Its NPCs are stand-in player entities.
package de.inventivegames.npc;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;

public final class NPCLib {
    public static NPC spawnPlayerNPC(Location at, String name, String skin) {
        Player entity = ((CraftServer) Bukkit.getServer()).npc(name, at);
        entity.skin = skin;
        entity.show("spawned at " + at);
        return new NPC(entity);
    }
}
