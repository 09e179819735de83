// Stand-in for the Minecraft server: CraftBukkit v1_13_R2's copy of a Bukkit item stack as the server's own.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import net.minecraft.server.v1_13_R2.Item;
import net.minecraft.server.v1_13_R2.ItemStack;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack original) {
        return new ItemStack(new Item(original.getType().name()));
    }
}
