// Stand-in for the Minecraft server: CraftBukkit v1_10_R1's copy of a Bukkit item stack as the server's own.
package org.bukkit.craftbukkit.v1_10_R1.inventory;

import net.minecraft.server.v1_10_R1.Item;
import net.minecraft.server.v1_10_R1.ItemStack;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack original) {
        return new ItemStack(new Item(original.getType().name()));
    }
}
