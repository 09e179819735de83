/*
 * Tests the inventory link from chat line to opened copy. Each test starts a server on a temporary
 * folder through StandIn, feeds it console lines such as join, give, chat and cmd, and compares
 * what each player received or has open. The setup runs before every test: Alice holds a sword and
 * an apple and sends a chat line with the inventory placeholder, so a stored copy exists for Bob's
 * /inventorymirror command. Tests that need another version or setting shut the running server
 * down and start again on the same folder.
 */
package dev.dornevan.iteminchatfree;

import static dev.dornevan.iteminchatfree.StandIn.last;
import static dev.dornevan.iteminchatfree.StandIn.received;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

class InventoryLinkTest {
    /**
     * The argument /inventorymirror takes for Alice's copy; the tests pass it as it stands and
     * never build it from her name.
     */
    private static final String ALICE = "10920508-d5d8-3eed-93d2-92f193afe7d7";
    /**
     * 54 slots, where the two given items take slots 0 and 1 and the pane fills the other 52,
     * slots 2 to 53.
     */
    private static final String COPY = "opens Alice's Inventory (54 slots): 0 DIAMOND_SWORD, 1 APPLE, 2-53 WHITE_STAINED_GLASS_PANE";

    @TempDir
    Path folder;

    private Console console;

    @BeforeEach
    void aliceLinksHerInventory() throws Exception {
        aliceLinksHerInventory("v1_16_R3");
    }

    private void aliceLinksHerInventory(String version) throws Exception {
        console = StandIn.start(folder, version);
        for (String line : new String[] {"join Alice", "join Bob", "give Alice DIAMOND_SWORD", "give Alice APPLE", "chat Alice see my [inventory] now"}) {
            console.execute(line);
        }
    }

    /**
     * Once the mirror command worked this is the copy; otherwise it is Bob's crafting grid.
     */
    private Inventory bobsTopInventory() {
        return Bukkit.getServer().getPlayerExact("Bob").getOpenInventory().getTopInventory();
    }

    @Test
    void linkRunsTheMirrorCommandWhichOpensTheCopy() {
        // The clickable part of the line runs the mirror command with Alice's id; Bob gets the
        // sound first and then the same line as Alice.
        String link = "<Alice> see my §7<§6Alice's Inventory§7>§r now\n    \"§7<§6Alice's Inventory§7>§r \" click: /inventorymirror " + ALICE;
        assertEquals(link, last("Alice"));
        assertEquals(Arrays.asList("sound BLOCK_ANVIL_HIT", link), received("Bob"));
        console.execute("cmd Bob /inventorymirror " + ALICE);
        assertEquals(COPY, last("Bob"));
    }

    @Test
    void serversUpTo112FillTheCopyWithTheirWhitePane() throws Exception {
        // The setup's server is stopped so the same folder can start again as a 1.12 server.
        Bukkit.getServer().shutdown();
        aliceLinksHerInventory("v1_12_R1");
        console.execute("cmd Bob /inventorymirror " + ALICE);
        // Only the pane's material name changes; the slot layout stays the same.
        assertEquals(COPY.replace("WHITE_STAINED_GLASS_PANE", "STAINED_GLASS_PANE"), last("Bob"));
    }

    @Test
    void theCopyIsReadOnly() {
        console.execute("cmd Bob /inventorymirror " + ALICE);
        // Clicks in either inventory, a drag and a hopper move must all be cancelled, and
        // afterwards the copy still matches COPY.
        assertTrue(console.execute("click Bob top 0").endsWith("was cancelled"));
        assertTrue(console.execute("click Bob bottom 0").endsWith("was cancelled"));
        assertTrue(console.execute("drag Bob 3").endsWith("was cancelled"));
        assertTrue(console.execute("hopper Bob").endsWith("was cancelled"));
        assertEquals(COPY, "opens " + bobsTopInventory());
        // Carol has no copy open, so her click in her own inventory is not cancelled.
        console.execute("join Carol");
        assertEquals("Carol clicked bottom slot 0 and holds nothing on the cursor", console.execute("click Carol bottom 0"));
    }

    @Test
    void mirrorCommandOpensNothingWithoutAStoredCopy() {
        console.execute("join Carol");
        int before = received("Bob").size();
        // No argument, a malformed id and an id with no stored copy must each open nothing.
        for (String args : new String[] {"", " not-a-uuid", " 0af3f783-cbb9-32f0-953c-0d7e29e82d58"}) {
            console.execute("cmd Bob /inventorymirror" + args);
        }
        // The console cannot open a copy, and after Alice quits her copy is no longer found
        // either.
        console.execute("cmd console /inventorymirror " + ALICE);
        console.execute("quit Alice");
        console.execute("cmd Bob /inventorymirror " + ALICE);
        // Neither Bob nor the console got any message, and Bob still sees his crafting grid.
        assertEquals(before, received("Bob").size());
        assertTrue(Bukkit.getServer().getConsoleSender().getReceived().isEmpty());
        assertEquals("Crafting (5 slots): 0-4 null", bobsTopInventory().toString());
    }

    @Test
    void refusedLinksGiveTheirMessage() throws Exception {
        // A placeholder with no other text is refused.
        console.execute("chat Alice [inventory]");
        assertEquals("§cYou can not attach at least a small message to your linked inventory or item.", last("Alice"));
        Bukkit.getServer().shutdown();
        StandIn.set(folder, "chat.yml", "chat.permission.required", true);
        // With the permission required from this start on, the setup's link is refused and Bob's
        // last line is the sound, not a link.
        aliceLinksHerInventory();
        assertEquals("§cYou are not authorized to link items in the chat.", last("Alice"));
        assertEquals("sound BLOCK_ANVIL_HIT", last("Bob"));
    }
}
