// Stand-in for the Minecraft server: a few of Bukkit's materials. Servers up to 1.12 have the legacy names, from 1.13
// on the flattened ones; a stack of a material that the running version lacks can't be made, as a plug-in's use of
// that Material field fails there with NoSuchFieldError.
package org.bukkit;

import java.util.Arrays;
import java.util.List;

public enum Material {
    AIR, VOID_AIR, STONE, DIRT, APPLE, DIAMOND, WHITE_STAINED_GLASS_PANE, STAINED_GLASS_PANE,
    WOODEN_SWORD, IRON_SWORD, DIAMOND_SWORD,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    ENCHANTED_BOOK, POTION, SPLASH_POTION;

    private static final List<Material> SINCE_1_13 = Arrays.asList(VOID_AIR, WHITE_STAINED_GLASS_PANE, WOODEN_SWORD);
    private static final List<Material> UP_TO_1_12 = Arrays.asList(STAINED_GLASS_PANE);

    /** Whether the running server's version has this material. */
    public boolean isOnServer() {
        boolean legacy = Bukkit.getServer().getClass().getPackage().getName().matches(".*\\.v1_([89]|1[012])_R\\d+");
        return !(legacy ? SINCE_1_13 : UP_TO_1_12).contains(this);
    }

    /** The material of that name on the running server, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name) && material.isOnServer()) {
                return material;
            }
        }
        return null;
    }
}
