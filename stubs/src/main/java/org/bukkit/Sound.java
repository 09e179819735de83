// Stand-in for the Minecraft server: the sound that ItemInChatFree's defaults name.
package org.bukkit;

public enum Sound {
    BLOCK_ANVIL_HIT
}
