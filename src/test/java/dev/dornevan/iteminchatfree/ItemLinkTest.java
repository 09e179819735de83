/*
 * Tests item links in chat: a player holds an item and sends a line with the item placeholder, and
 * every recipient gets the line with the item's name in its place plus a hover text built from the
 * item's name, enchantments, lore, potion effect and attribute modifiers. Each test starts a
 * server on its own temporary folder, and refusals are checked by the error the sender gets and by
 * the chat line arriving with the placeholder unchanged. A parameterized test runs the same three
 * items on each supported server version.
 */
package dev.dornevan.iteminchatfree;

import static dev.dornevan.iteminchatfree.StandIn.last;
import static dev.dornevan.iteminchatfree.StandIn.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.Console;

class ItemLinkTest {
    /**
     * The parts are joined by " | ": the name with the enchantment line, an empty part, then the
     * main-hand heading and the speed and damage modifiers.
     */
    private static final String SWORD_HOVER = " hover: §bDiamond Sword§r§7 | Sharpness III§r |  | §7When in main hand: | §a1.6 Attack Speed | §a9.0 Attack Damage";

    @TempDir
    Path folder;

    /**
     * Starts the newest version and runs the lines in the given order; the console is returned for
     * later lines.
     */
    private Console start(String... lines) throws Exception {
        Console console = StandIn.start(folder, "v1_16_R3");
        for (String line : lines) {
            console.execute(line);
        }
        return console;
    }

    @Test
    void itemInHandReachesEveryRecipientAsAHoverLink() throws Exception {
        start("join Alice", "join Bob", "give Alice DIAMOND_SWORD sharpness:3", "chat Alice look at [item]");
        // The hover text follows the link text on a second, indented line of the same message.
        String link = "<Alice> look at §7<§6Diamond Sword§7>§r \n    \"§7<§6Diamond Sword§7>§r \"" + SWORD_HOVER;
        assertEquals(link, last("Alice"));
        assertEquals(link, last("Bob"));
    }

    @Test
    void hoverShowsArmourNameLoreAndPotion() throws Exception {
        // name= and lore= take underscores where the hover shows spaces.
        Console console = start("join Carol", "give Carol DIAMOND_CHESTPLATE name=Shiny_plate lore=Made_by_Carol", "chat Carol my [item]");
        assertTrue(last("Carol").endsWith(" hover: Shiny plate | §5§oMade by Carol |  | §7When on body: | §9+2 Armor Thoughness | §9+8 Armor"), last("Carol"));
        console.execute("join Eve");
        console.execute("give Eve POTION potion=NIGHT_VISION");
        console.execute("chat Eve my [item]");
        // A potion's hover shows its effect and no attribute lines.
        assertTrue(last("Eve").endsWith(" hover: Potion | Night Vision"), last("Eve"));
    }

    @Test
    void refusedLinksGiveTheirMessageAndNoLink() throws Exception {
        Console console = start("join Alice", "chat Alice [item]");
        // The placeholder alone is refused before the empty hand is looked at.
        assertEquals("§cYou can not attach at least a small message to your linked inventory or item.", last("Alice"));
        console.execute("chat Alice look [item]");
        // With nothing in hand Alice gets the error and then her own line, still without a link.
        assertTrue(StandIn.received("Alice").contains("§cYou can not link air to the chat."));
        assertEquals("<Alice> look [item]", last("Alice"));
        // The settings written next are read at the following start, so the server is stopped
        // first.
        Bukkit.getServer().shutdown();

        set(folder, "chat.yml", "chat.permission.required", true);
        set(folder, "chat.yml", "chat.item.whitelist.enabled", true);
        set(folder, "config.yml", "item.info.diamond_sword.linkable", false);
        // Permission, whitelist and the sword's linkable flag are now set, so the first refusal is
        // for the missing permission.
        console = start("join Alice", "give Alice DIAMOND_SWORD", "chat Alice look [item]");
        assertTrue(StandIn.received("Alice").contains("§cYou are not authorized to link items in the chat."));
        // Once Alice has the permission, the sword is refused as blacklisted and her line again
        // arrives unchanged.
        console.execute("perm Alice iteminchat.send.item");
        console.execute("chat Alice look [item]");
        assertTrue(StandIn.received("Alice").contains("§cCan not link a blacklisted item."));
        assertEquals("<Alice> look [item]", last("Alice"));
    }

    @Test
    void customFormatKeepsItsPrefixAroundTheLink() throws Exception {
        // The format puts the name at %1$s and the message at %2$s, and its prefix stays in front
        // of the linked line.
        start("join Alice", "give Alice DIAMOND_SWORD sharpness:3", "format [Admin] %1$s: %2$s", "chat Alice look at [item] now");
        assertTrue(last("Alice").startsWith("[Admin] Alice: look at §7<§6Diamond Sword§7>§r now \n"), last("Alice"));
    }

    /**
     * Each row pairs a server version with the name its hover gives the sharpness enchantment:
     * "Damage All" up to 1.12, "Sharpness" from 1.13 on.
     */
    @ParameterizedTest
    @CsvSource({"v1_9_R1, Damage All", "v1_9_R2, Damage All", "v1_10_R1, Damage All", "v1_11_R1, Damage All",
        "v1_12_R1, Damage All", "v1_13_R1, Sharpness", "v1_13_R2, Sharpness", "v1_14_R1, Sharpness",
        "v1_15_R1, Sharpness", "v1_16_R1, Sharpness", "v1_16_R2, Sharpness", "v1_16_R3, Sharpness"})
    void everySupportedVersionInspectsSwordLeggingsAndBook(String version, String sharpness) throws Exception {
        Console console = StandIn.start(folder, version);
        console.execute("join Alice");
        console.execute("give Alice DIAMOND_SWORD sharpness:3");
        console.execute("chat Alice look at [item]");
        assertTrue(last("Alice").endsWith(SWORD_HOVER.replace("Sharpness", sharpness)), last("Alice"));
        console.execute("join Bob");
        console.execute("give Bob DIAMOND_LEGGINGS");
        console.execute("chat Bob look at [item]");
        // Unenchanted leggings go from the name through an empty part straight to the legs heading
        // and armor values.
        assertTrue(last("Bob").endsWith(" hover: Diamond Leggings |  | §7When on legs: | §9+2 Armor Thoughness | §9+6 Armor"), last("Bob"));
        console.execute("join Dave");
        console.execute("give Dave ENCHANTED_BOOK sharpness:5");
        console.execute("chat Dave my [item]");
        // The book's hover holds only its name and the enchantment at level V, with no attribute
        // lines.
        assertTrue(last("Dave").endsWith(" hover: §bEnchanted Book§r§7 | " + sharpness + " V§r"), last("Dave"));
    }
}
