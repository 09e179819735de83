// Stand-in for the Minecraft server: a few of Bukkit's base potion types.
package org.bukkit.potion;

public enum PotionType {
    WATER, SPEED, STRENGTH, INSTANT_HEAL, POISON, NIGHT_VISION
}
