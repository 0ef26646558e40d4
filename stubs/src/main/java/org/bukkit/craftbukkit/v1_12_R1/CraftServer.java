// Stand-in for the Minecraft server (CraftBukkit), which no registry serves. It does the host's part and no more:
// one world and its players, the plug-in loaded from its plugin.yml, listeners, commands, tab completion and timers,
// and console lines that stand for what players do. Run it: java -jar stubs.jar <plug-in jar> [Citizens|NPCLib] [NickNamer]
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.inventivetalent.nicknamer.api.NickNamerAPI;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, BukkitScheduler {
    public final World world = new World("world");
    /** NPCs that the NPC plug-ins made, spawned or not; and what went wrong in the plug-in. */
    public final List<Player> npcs = new ArrayList<>();
    public final List<Throwable> errors = new ArrayList<>();
    public final CommandSender console = new CommandSender() {
        public String getName() { return "CONSOLE"; }
        public void sendMessage(String message) { print("CONSOLE: message " + ChatColor.stripColor(message)); }
        public boolean hasPermission(Permission permission) { return true; }
    };
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> enabled = new HashSet<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final List<Timer> timers = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final File pluginsFolder;
    private final PrintStream out;
    private JavaPlugin plugin;
    private long tick;

    /** A server whose plug-ins live in pluginsFolder, with the named plug-ins (Citizens, NPCLib, NickNamer) enabled. */
    public CraftServer(File pluginsFolder, PrintStream out, String... enabledPlugins) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        enabled.addAll(Arrays.asList(enabledPlugins));
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("plugins"), System.out, Arrays.copyOfRange(args, 1, args.length));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line = in.readLine();
        for (; line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.print("> " + line);
            server.line(line);
        }
        server.disablePlugin(server.plugin);
    }

    /** Loads, as a server does, the plug-in in a jar or classes folder, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> yml;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = new Yaml().load(in);
        }
        String name = (String) yml.get("name");
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        // Only each command's name is registered: plugin.yml aliases, permission and usage, which
        // Bukkit applies, are ignored.
        for (String command : ((Map<String, Object>) yml.get("commands")).keySet()) {
            commands.put(command, new PluginCommand(command));
        }
        Logger logger = new Logger(name, null) {
            @Override
            public void log(LogRecord r) { print("[" + name + "] " + r.getLevel() + ": " + r.getMessage()); }
        };
        plugin.init(name, new File(pluginsFolder, name), logger, commands);
        print("Enabling " + name + " v" + yml.get("version"));
        enabled.add(name);
        // Unlike Bukkit, which calls onLoad before onEnable, this loader never calls onLoad.
        try {
            plugin.onEnable();
        } catch (Throwable t) {
            fail(t);
            disablePlugin(plugin);
        }
        return plugin;
    }

    public void print(String line) { out.println(line); }

    /** A new NPC entity, as the NPC plug-ins make them: listed by npcs and burning like any entity. */
    public Player npc(String name, Location at) {
        Player npc = new Player(name, false, at);
        npc.npc = true;
        npcs.add(npc);
        return npc;
    }

    private void fail(Throwable t) {
        errors.add(t);
        print("Error: " + t + " at " + t.getStackTrace()[0]);
    }

    @Override
    public Collection<Player> getOnlinePlayers() { return players.values(); }
    /**
     * Exact, case-blind lookup; Bukkit's getPlayer also falls back to the online player whose name
     * starts with the given text.
     */
    @Override
    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
    @Override
    public PluginManager getPluginManager() { return this; }
    @Override
    public BukkitScheduler getScheduler() { return this; }
    /**
     * Fixed text, where CraftBukkit reports its own build before the Minecraft version.
     */
    @Override
    public String getVersion() { return "stand-in (MC: 1.12.2)"; }
    @Override
    public boolean isPluginEnabled(String name) { return enabled.contains(name); }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Handlers run in registration order, ignoring priority and ignoreCancelled, which Bukkit
        // honours; only methods declared on the listener's own class are scanned, not inherited
        // public ones.
        for (Method m : listener.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
                m.setAccessible(true);
                handlers.add(new Object[] {plugin, listener, m});
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Object[] h : new ArrayList<>(handlers)) {
            Method m = (Method) h[2];
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(h[1], event);
            } catch (Exception e) {
                fail(e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }

    @Override
    public void disablePlugin(Plugin p) {
        if (!enabled.remove(p.getName())) return;
        print("Disabling " + p.getName());
        // Listeners and timers go before onDisable runs, so, unlike Bukkit, which calls onDisable
        // first, events fired during onDisable no longer reach the plugin.
        handlers.removeIf(h -> h[0] == p);
        timers.removeIf(t -> t.plugin == p);
        try {
            ((JavaPlugin) p).onDisable();
        } catch (Throwable t) {
            fail(t);
        }
    }

    @Override
    public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        timers.add(new Timer(plugin, task, tick + delay, period));
    }

    /** One server tick: due timers run, then burning entities burn a tick less. */
    public void tick() {
        tick++;
        for (Timer t : new ArrayList<>(timers)) {
            if (t.next > tick || !timers.contains(t)) continue;
            t.next += t.period;
            try {
                t.task.run();
            } catch (Throwable e) {
                fail(e);
            }
        }
        List<Player> entities = new ArrayList<>(npcs);
        entities.addAll(players.values());
        for (Player e : entities) {
            if (e.getFireTicks() > 0) e.setFireTicks(e.getFireTicks() - 1);
        }
    }

    /** Runs a command line, without its slash, as the sender typed it. */
    public void command(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!enabled.contains(plugin.getName())) {
            sender.sendMessage("Cannot execute command '" + words[0] + "' in plugin " + plugin.getName() + " - plugin is disabled.");
        } else {
            try {
                // The executor's false result is dropped, where Bukkit would then send the
                // command's usage message; no permission check is made either.
                command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
            } catch (Throwable t) {
                fail(t);
                sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            }
        }
    }

    /** The completions of a partial command line, without its slash; a completer's null means the players' names. */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null || !enabled.contains(plugin.getName())) return new ArrayList<>();
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        List<String> result = command.getTabCompleter() == null ? null
                : command.getTabCompleter().onTabComplete(sender, command, words[0], args);
        if (result != null) return result;
        // These fallback names are unsorted and ignore whether the sender can see the player;
        // Bukkit sorts them case-blind, and gives none when no argument follows the command word,
        // whereas here that word itself is matched against names.
        List<String> names = new ArrayList<>();
        for (Player p : players.values()) {
            if (p.getName().toLowerCase().startsWith(words[words.length - 1].toLowerCase())) names.add(p.getName());
        }
        return names;
    }

    /** One console line, as the README lists them. */
    public void line(String line) {
        String[] w = line.trim().split(" +");
        String slashed = line.substring(line.indexOf('/') + 1);
        switch (w[0]) {
            case "":
                return;
            case "join":
                Player joined = new Player(w[1], w.length > 2 && w[2].equals("op"), world.getSpawnLocation());
                players.put(w[1].toLowerCase(), joined);
                world.getPlayers().add(joined);
                return;
            case "console":
                command(console, slashed);
                return;
            case "nick":
                UUID uuid = getPlayer(w[1]).getUniqueId();
                NickNamerAPI.getNickManager().setNick(uuid, w[2]);
                NickNamerAPI.getNickManager().setSkin(uuid, w[3]);
                return;
            case "tick":
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick();
                return;
            case "npcs":
                for (Player n : npcs) {
                    print(n.getName() + " skin " + n.skin + " spawned=" + n.spawned + " at " + n.getLocation()
                            + " sneaking=" + n.isSneaking() + " sprinting=" + n.isSprinting()
                            + " burning=" + (n.getFireTicks() > 0) + " " + n.getInventory());
                }
                return;
        }
        Player p = getPlayer(w[0]);
        if (p == null || w.length < 2) {
            print("No player " + w[0] + " online, or no such line: " + line);
            return;
        }
        PlayerInventory inventory = p.getInventory();
        switch (w[1].startsWith("/") ? "/" : w[1]) {
            case "/":
                command(p, slashed);
                break;
            case "tab":
                print("tab " + tabComplete(p, slashed));
                break;
            case "move":
                Location to = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]),
                        Double.parseDouble(w[4]), Float.parseFloat(w[5]), Float.parseFloat(w[6]));
                callEvent(new PlayerMoveEvent(p, to));
                p.teleport(to);
                break;
            case "sneak":
                callEvent(new PlayerToggleSneakEvent(p, w[2].equals("on")));
                p.setSneaking(w[2].equals("on"));
                break;
            case "sprint":
                callEvent(new PlayerToggleSprintEvent(p, w[2].equals("on")));
                p.setSprinting(w[2].equals("on"));
                break;
            case "hurt":
                callEvent(new EntityDamageEvent(p));
                break;
            case "swing":
                callEvent(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR));
                break;
            case "dig":
                callEvent(new BlockDamageEvent(p));
                break;
            case "hit":
                callEvent(new EntityDamageByEntityEvent(p, getPlayer(w[2])));
                break;
            case "rightclick":
                callEvent(new PlayerInteractEntityEvent(p, getPlayer(w[2])));
                break;
            case "hold":
                inventory.setItemInMainHand(item(w[2]));
                inventory.setItemInOffHand(item(w[3]));
                break;
            case "wear":
                inventory.setHelmet(item(w[2]));
                inventory.setChestplate(item(w[3]));
                inventory.setLeggings(item(w[4]));
                inventory.setBoots(item(w[5]));
                break;
            case "die":
                callEvent(new PlayerDeathEvent(p));
                break;
            case "respawn":
                callEvent(new PlayerRespawnEvent(p));
                p.teleport(world.getSpawnLocation());
                break;
            case "quit":
                callEvent(new PlayerQuitEvent(p));
                players.remove(w[0].toLowerCase());
                world.getPlayers().remove(p);
                break;
            default:
                print("No such line: " + line);
        }
    }

    private static ItemStack item(String typeId) {
        return typeId.equals("0") ? null : new ItemStack(Integer.parseInt(typeId), 1, (short) 0);
    }

    private static final class Timer {
        final Plugin plugin;
        final Runnable task;
        final long period;
        long next;

        Timer(Plugin plugin, Runnable task, long next, long period) {
            this.plugin = plugin;
            this.task = task;
            this.next = next;
            this.period = period;
        }
    }
}
