// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;

public class World {
    private final String name;
    private final List<Player> players = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    /** The players in this world, NPCs left out. */
    public List<Player> getPlayers() { return players; }
    /**
     * Always the same point here; a real world gives its stored spawn.
     */
    public Location getSpawnLocation() { return new Location(this, 0, 64, 0, 0, 0); }
}
