package dev.dornevan.iteminchatfree;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import standin.Console;

/**
 * Starts the stand-in server on a folder with the plug-in as built (target/classes), and reads what players got.
 */
final class StandIn {

    private StandIn() {
    }

    static Console start(Path folder, String version) throws Exception {
        // The plugin loads from target/classes, so the main classes must be compiled before the
        // tests run.
        return Console.start(version, new File("target/classes"), folder.toFile());
    }

    static JavaPlugin plugin() {
        // This assumes the plugin is the first loaded plugin.
        return Bukkit.getPluginManager().getPlugins().get(0);
    }

    static List<String> received(String player) {
        return Bukkit.getServer().getPlayerExact(player).getReceived();
    }

    static String last(String player) {
        List<String> received = received(player);
        // An empty string stands for "got nothing", so assertions compare text instead of failing
        // on an empty list.
        return received.isEmpty() ? "" : received.get(received.size() - 1);
    }

    static File settings(Path folder, String file) {
        return folder.resolve("plugins/ItemInChatFree/" + file).toFile();
    }

    /** Edits a setting as a server owner would, in the plug-in's YAML file. */
    static void set(Path folder, String file, String key, Object value) throws IOException {
        // Bukkit loads a missing file as an empty configuration, so a setting can be written
        // before the first start creates the file.
        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(settings(folder, file));
        yaml.set(key, value);
        yaml.save(settings(folder, file));
    }
}
