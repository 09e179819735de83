// Stand-in for the Minecraft server: Bukkit's YAML configuration, loaded from a file (empty when there is none).
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(File file) {
        super(file);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        return new YamlConfiguration(file);
    }
}
