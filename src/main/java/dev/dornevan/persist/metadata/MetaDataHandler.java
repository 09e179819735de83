package dev.dornevan.persist.metadata;

import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

/**
 * A plugin's own metadata values on players.
 */
public class MetaDataHandler {

    // the value this plugin set under the key, or null
    public static Object get(Plugin plugin, Player player, String key) {
        for (MetadataValue value : player.getMetadata(key)) {
            if (plugin.equals(value.getOwningPlugin())) {
                return value.value();
            }
        }
        return null;
    }

    public static void set(Plugin plugin, Player player, String key, Object value) {
        player.setMetadata(key, new FixedMetadataValue(plugin, value));
    }
}
