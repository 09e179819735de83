/*
 * Tests mentions in chat: Alice names Bob and then everyone, and the tests compare the whole list
 * each player received, sounds included, on a 1.16 and a 1.13 server and then with notify switched
 * off in chat.yml.
 */
package dev.dornevan.iteminchatfree;

import static dev.dornevan.iteminchatfree.StandIn.received;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

class NotifyTest {
    private static final String SOUND = "sound BLOCK_ANVIL_HIT";

    @TempDir
    Path folder;

    private void joinAndMention(String version) throws Exception {
        Console console = StandIn.start(folder, version);
        for (String line : new String[] {"join Alice", "join Bob", "chat Alice hi Bob", "chat Alice hello @everyone"}) {
            console.execute(line);
        }
    }

    @Test
    void mentionsAreHighlightedAndSoundedToWhomTheyName() throws Exception {
        joinAndMention("v1_16_R3");
        // Both get the same list: two sounds before the first line, one more before the second,
        // and each mention highlighted.
        assertEquals(Arrays.asList(SOUND, SOUND, "<Alice> hi §e@Bob§f", SOUND, "<Alice> hello §e@everyone§f"), received("Alice"));
        assertEquals(Arrays.asList(SOUND, SOUND, "<Alice> hi §e@Bob§f", SOUND, "<Alice> hello §e@everyone§f"), received("Bob"));
    }

    @Test
    void noSoundUpTo113AndNothingWhenNotifyIsOff() throws Exception {
        List<String> silent = Arrays.asList("<Alice> hi §e@Bob§f", "<Alice> hello §e@everyone§f");
        // On 1.13 Bob gets the highlighted lines with no sound among them.
        joinAndMention("v1_13_R2");
        assertEquals(silent, received("Bob"));
        Bukkit.getServer().shutdown();

        // With notify off there is neither sound nor highlight, only the plain lines.
        StandIn.set(folder, "chat.yml", "chat.notify.enabled", false);
        joinAndMention("v1_16_R3");
        assertEquals(Arrays.asList("<Alice> hi Bob", "<Alice> hello @everyone"), received("Bob"));
    }
}
