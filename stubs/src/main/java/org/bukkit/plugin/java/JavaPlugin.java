// Stand-in for the Bukkit API (no registry serves it): only what RecordPlugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private File dataFolder;
    private Logger logger;
    private Map<String, PluginCommand> commands;

    /** Called by the server that loads this plug-in, before onEnable. */
    public final void init(String name, File dataFolder, Logger logger, Map<String, PluginCommand> commands) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.logger = logger;
        this.commands = commands;
    }

    @Override
    public String getName() { return name; }
    public File getDataFolder() { return dataFolder; }
    public Logger getLogger() { return logger; }
    /**
     * Unlike Bukkit, no owner check: another plug-in's command is returned, not null.
     */
    public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
