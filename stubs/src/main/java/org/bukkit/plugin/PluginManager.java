// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);
    void callEvent(Event event);
    void disablePlugin(Plugin plugin);
    boolean isPluginEnabled(String name);
}
