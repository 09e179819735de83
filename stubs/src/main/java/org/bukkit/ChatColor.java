// Stand-in for the Minecraft server: Bukkit's chat colours, written as section-sign codes.
package org.bukkit;

public enum ChatColor {
    DARK_PURPLE('5'), GRAY('7'), BLUE('9'), GREEN('a'), AQUA('b'), YELLOW('e'), WHITE('f'), ITALIC('o'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
