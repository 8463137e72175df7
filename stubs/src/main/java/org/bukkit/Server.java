/*
 * Stand-in of the Minecraft server and its Bukkit API: loads plug-ins from their plugin.yml, keeps
 * the online players and the plug-ins' commands, and main() reads console lines (see README.md).
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();

    /** A server whose plug-ins keep their data under folder/plugins. */
    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public ConsoleCommandSender getConsoleSender() { return console; }

    public PluginManager getPluginManager() { return pluginManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }

    /** A command declared in a plugin.yml, by name or alias; null for any other name. */
    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    /** An exact, case-insensitive name first, else an online player whose name starts with it. */
    public Player getPlayer(String name) {
        Player exact = players.get(name.toLowerCase());
        if (exact != null) return exact;
        for (Player player : players.values()) {
            // Takes the first prefix match in join order, unlike Bukkit, which picks the online
            // name closest in length to the one asked for.
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) return player;
        }
        return null;
    }

    /** Loads the plug-in whose plugin.yml the loader holds, registers its commands and enables it. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(new Yaml().<Map<String, Object>>load(in));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, "plugins/" + description.getName()), loader);
        for (Map.Entry<String, Map<String, Object>> declared : description.getCommands().entrySet()) {
            Map<String, Object> values = declared.getValue();
            PluginCommand command = new PluginCommand(String.valueOf(values.getOrDefault("usage", "")));
            commands.put(declared.getKey().toLowerCase(), command);
            for (Object alias : (List<?>) values.getOrDefault("aliases", Collections.emptyList())) {
                commands.putIfAbsent(alias.toString().toLowerCase(), command);
            }
        }
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** Runs a command line, without its slash, for the sender; an unknown command is answered as such. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** A player joins; the permission "op" grants every permission. */
    public Player join(String name, String... permissions) {
        Player player = new Player(name, Arrays.asList(permissions));
        players.put(name.toLowerCase(), player);
        System.out.println(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void shutdown() {
        for (JavaPlugin plugin : plugins) plugin.onDisable();
    }

    private void console(String line) {
        String[] words = line.split(" +");
        boolean command = words.length > 1 && words[1].startsWith("/");
        Player player = words.length > 1 ? players.get((command ? words[0] : words[1]).toLowerCase()) : null;
        if (line.startsWith("/")) {
            dispatchCommand(console, line.substring(1));
        } else if (words[0].equals("join") && words.length > 1) {
            join(words[1], Arrays.copyOfRange(words, 2, words.length));
        } else if (player == null) {
            System.out.println("Unknown console line or player: " + line);
        } else if (command) {
            dispatchCommand(player, line.substring(line.indexOf('/') + 1));
        } else if (words[0].equals("move")) {
            PlayerMoveEvent move = new PlayerMoveEvent(player);
            pluginManager.callEvent(move);
            System.out.println(player.getName() + (move.isCancelled() ? " could not move" : " moved"));
        } else if (words[0].equals("close")) {
            player.closeInventory();
        } else if (words[0].equals("look")) {
            System.out.println(player.getName() + " wears " + Arrays.toString(player.getInventory().getArmorContents())
                    + "; open inventory: " + (player.getOpenInventory() == null ? "none" : player.getOpenInventory().getTitle()));
        } else {
            System.out.println("Unknown console line: " + line);
        }
    }

    /** java -jar server-standin.jar PLUGIN.jar ...: loads the jars, then reads console lines until "stop". */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        for (String jar : args) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // Scheduled tasks run once after each console line here, unlike a real server, which ticks
        // on its own about 20 times a second.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); server.scheduler.tick()) {
            server.console(line.trim());
        }
        server.shutdown();
    }
}
