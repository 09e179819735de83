// Stand-in for the Minecraft server: the server itself, holding its players, loading plug-ins, sending chat and
// dispatching commands. Each version's org.bukkit.craftbukkit.<v>.CraftServer extends it, so its package names the version.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.UUID;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender consoleSender = new CommandSender("console");
    private String chatFormat = "<%1$s> %2$s";

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public Player getPlayer(UUID id) {
        for (Player player : players.values()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    public Player getPlayerExact(String name) {
        // Names match exactly here; Bukkit's getPlayerExact ignores case.
        return players.get(name);
    }

    public CommandSender getConsoleSender() {
        return consoleSender;
    }

    /** Reads plugin.yml from the jar (or class folder), creates its main class and enables it. */
    public JavaPlugin loadPlugin(File source, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, getClass().getClassLoader());
        YamlConfiguration description;
        try (Reader reader = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
            description = YamlConfiguration.loadConfiguration(reader);
        }
        String name = description.getString("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
        // A plugin.yml without a commands section makes this throw NullPointerException, where
        // Bukkit loads such a plugin.
        plugin.init(this, name, new File(pluginsFolder, name), description.getConfigurationSection("commands").getKeys(false));
        System.out.println("[" + name + "] Enabling " + name);
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    /** Offline mode: the uuid is derived from the name, as a server without sign-in does. */
    public Player join(String name) {
        Player player = new Player(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        players.put(name, player);
        System.out.println(name + " joined the game (uuid " + player.getUniqueId() + ")");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) {
        players.remove(name);
        System.out.println(name + " left the game");
    }

    public void setChatFormat(String chatFormat) {
        this.chatFormat = chatFormat;
    }

    public void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, player, message, new LinkedHashSet<>(players.values()));
        event.setFormat(chatFormat);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        for (Player recipient : event.getRecipients()) {
            recipient.sendMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            // The label is matched exactly here, where Bukkit lowercases it first.
            PluginCommand command = plugin.getCommand(words[0]);
            // A disabled plugin's command is skipped, so it ends in the unknown-command reply;
            // Bukkit's PluginCommand throws a CommandException instead.
            if (null != command && plugin.isEnabled()) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    public void shutdown() {
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            pluginManager.disablePlugin(plugin);
        }
    }
}
