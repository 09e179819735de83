package dev.dornevan.persist.configuration;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A configuration kept in a YAML file of the plugin's data folder; each set is saved at once.
 * Subclasses hold their settings as getters and setters: keep other public getters out of here.
 */
public abstract class AbstractConfiguration implements Configuration {
    private final File file;
    private final YamlConfiguration yaml;

    public AbstractConfiguration(String configFileName, Plugin plugin) {
        this.file = new File(plugin.getDataFolder(), configFileName);
        this.yaml = YamlConfiguration.loadConfiguration(this.file);
    }

    @Override
    public Object get(String key) {
        return this.yaml.get(key);
    }

    @Override
    public boolean contains(String key) {
        return this.yaml.contains(key);
    }

    @Override
    public void set(String key, Object value) {
        this.yaml.set(key, value);
        try {
            this.yaml.save(this.file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
