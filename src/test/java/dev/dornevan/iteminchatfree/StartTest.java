/*
 * Tests starting the plugin. A first start on an empty folder writes its settings into
 * persist.yml, chat.yml, translation.yml and config.yml, and an edit to those files takes effect
 * at the next start. It also covers chat switched off, which leaves the plugin disabled, and a
 * server version older than those supported, which is refused unless persist.yml allows it and
 * names the minor to run as.
 */
package dev.dornevan.iteminchatfree;

import static dev.dornevan.iteminchatfree.StandIn.last;
import static dev.dornevan.iteminchatfree.StandIn.plugin;
import static dev.dornevan.iteminchatfree.StandIn.received;
import static dev.dornevan.iteminchatfree.StandIn.set;
import static dev.dornevan.iteminchatfree.StandIn.settings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

class StartTest {

    @TempDir
    Path folder;

    @Test
    void startWritesEverySettingAndReadsAnEditAtTheNextStart() throws Exception {
        // The folder starts empty, so every value read below was written by this start.
        StandIn.start(folder, "v1_16_R3");
        assertTrue(plugin().isEnabled());
        assertEquals(false, YamlConfiguration.loadConfiguration(settings(folder, "persist.yml")).get("persistence.sql.enabled"));
        assertEquals("[item]", YamlConfiguration.loadConfiguration(settings(folder, "chat.yml")).getString("chat.item.identifier"));
        assertEquals("§cYou can not link air to the chat.",
                YamlConfiguration.loadConfiguration(settings(folder, "translation.yml")).getString("translation.inspector.error.no_item_in_hands_to_link"));
        YamlConfiguration config = YamlConfiguration.loadConfiguration(settings(folder, "config.yml"));
        assertEquals("Sharpness", config.getString("item.enchantments.sharpness"));
        assertEquals("Diamond Sword", config.getString("item.info.diamond_sword.name"));
        // Stop before editing so the edit is read by the next start, not overwritten.
        Bukkit.getServer().shutdown();

        set(folder, "chat.yml", "chat.inventoy.identifier", "[inv]");
        Console console = StandIn.start(folder, "v1_16_R3");
        console.execute("join Alice");
        console.execute("chat Alice hello");
        // A line without a placeholder arrives unchanged.
        assertEquals("<Alice> hello", last("Alice"));
        console.execute("chat Alice see [inv]");
        // The edited identifier "[inv]" now produces Alice's inventory link.
        assertTrue(last("Alice").startsWith("<Alice> see §7<§6Alice's Inventory§7>§r"), last("Alice"));
    }

    @Test
    void chatDisabledByConfigurationRegistersNothing() throws Exception {
        set(folder, "chat.yml", "chat.enabled", false);
        Console console = StandIn.start(folder, "v1_16_R3");
        // With chat off the plugin is not enabled, and Alice's line passes through untouched as
        // the only message she gets.
        assertFalse(plugin().isEnabled());
        console.execute("join Alice");
        console.execute("give Alice DIAMOND_SWORD");
        console.execute("chat Alice look [item]");
        assertEquals("<Alice> look [item]", String.join("\n", received("Alice")));
    }

    @Test
    void unsupportedVersionIsRefusedUnlessAllowedAsAMinor() throws Exception {
        StandIn.start(folder, "v1_8_R3");
        // 1.8 is below every supported version, so the plugin stays disabled.
        assertFalse(plugin().isEnabled());
        Bukkit.getServer().shutdown();

        set(folder, "persist.yml", "persistence.version.unsupported.allow", true);
        set(folder, "persist.yml", "persistence.version.unsupported.minor", "1.16");
        Console console = StandIn.start(folder, "v1_8_R3");
        assertTrue(plugin().isEnabled());
        // Version reads "1.16" as its full minor, and the plugin runs as that version.
        assertEquals("1.16", ((ItemInChatPlugin) plugin()).getVersion().getFullMinor());
        console.execute("join Alice");
        console.execute("give Alice DIAMOND_SWORD");
        console.execute("chat Alice look [item]");
        // The unenchanted sword's hover shows 7.0 attack damage, where ItemLinkTest's Sharpness
        // III sword shows 9.0.
        assertTrue(last("Alice").contains("7.0 Attack Damage"), last("Alice"));
    }
}
