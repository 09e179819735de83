// Stand-in for the Minecraft server: a few of Bukkit's enchantments, with their keys and legacy names.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public final class Enchantment {
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("protection", "PROTECTION_ENVIRONMENTAL");
    public static final Enchantment DAMAGE_ALL = new Enchantment("sharpness", "DAMAGE_ALL");
    public static final Enchantment FIRE_ASPECT = new Enchantment("fire_aspect", "FIRE_ASPECT");
    public static final Enchantment DURABILITY = new Enchantment("unbreaking", "DURABILITY");
    private static final Enchantment[] VALUES = {PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, FIRE_ASPECT, DURABILITY};

    private final NamespacedKey key;
    private final String name;

    private Enchantment(String key, String name) {
        this.key = NamespacedKey.minecraft(key);
        this.name = name;
    }

    /**
     * Gives only the four enchantments above, unlike Bukkit, whose values() lists every registered
     * enchantment.
     */
    public static Enchantment[] values() {
        return VALUES.clone();
    }

    public NamespacedKey getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
