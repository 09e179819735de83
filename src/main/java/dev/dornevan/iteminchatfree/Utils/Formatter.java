/*
 * Rebuilds a chat format into a fixed template of prefix, player name, spacer, message slot and
 * suffix. The format is cut at the message (or the %2$s placeholder), the part before that is cut
 * again at the display name (or %1$s), and the pieces fill the template. The {iic_message} slot is
 * left in place for the caller.
 */
package dev.dornevan.iteminchatfree.Utils;

import java.util.regex.Pattern;

import org.bukkit.entity.Player;

public class Formatter {


    public static final String DEFAULT_BUKKIT_FORMAT = "<%1$s> %2$s";
    public static final String CUSTOM_FORMAT = "{iic_prefix}{iic_player}{iic_spacer}{iic_message}{iic_suffix}";


    public Formatter() {

    }

    /**
     * Example with DEFAULT_BUKKIT_FORMAT, a message not found in it and display name Steve:
     * splitting at %2$s gives only "<%1$s> ", so afterMessage is empty; splitting that at %1$s
     * gives "<" and "> ", and the result is "<Steve> {iic_message}".
     */
    public static String formatter(String format, String s, Player p) {
        String fs = CUSTOM_FORMAT;
        String[] formatParts;
        if (format.contains(s)) {
            formatParts = format.split(Pattern.quote(s));
        } else {
            formatParts = format.split("%2\\$s");
        }
        String beforeMessage = formatParts[0];
        if (beforeMessage.contains("{deluxetags_tag}")) {
            beforeMessage = beforeMessage.replace("{deluxetags_tag} ", "");
        }
        String afterMessage = formatParts.length > 1 ? formatParts[1] : "";
        String[] beforeMessageParts;
        if (beforeMessage.contains(p.getDisplayName())) {
            beforeMessageParts = beforeMessage.split(Pattern.quote(p.getDisplayName()));
        } else {
            beforeMessageParts = beforeMessage.split("%1\\$s");
        }
        String playerPrefix = beforeMessageParts[0];
        String playerSuffix = beforeMessageParts.length > 1 ? beforeMessageParts[1] : "";
        playerPrefix = playerPrefix.replace(p.getDisplayName(), "");
        playerPrefix = playerPrefix.replace("%1\\$s", "");
        playerPrefix = playerPrefix.replace("%1$s", "");
        playerSuffix = playerSuffix.replace(p.getDisplayName(), "");
        playerSuffix = playerSuffix.replace("%1\\$s", "");
        playerSuffix = playerSuffix.replace("%1$s", "");
        afterMessage = afterMessage.replace(p.getDisplayName(), "");
        afterMessage = afterMessage.replace("%1\\$s", "");
        afterMessage = afterMessage.replace("%1$s", "");
        fs = fs.replace("{iic_prefix}", playerPrefix);
        fs = fs.replace("{iic_player}", p.getDisplayName());
        fs = fs.replace("{iic_spacer}", playerSuffix);
        fs = fs.replace("{iic_suffix}", afterMessage);
        return fs;
    }

}
