// Stand-in for the Minecraft server: a player's 41 slots; slot 0, the first of the hotbar, is the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
    public PlayerInventory(Player player) {
        super(player, 41, player.getName() + "'s own inventory");
    }

    public ItemStack getItemInMainHand() {
        return null == getItem(0) ? new ItemStack(Material.AIR, 1) : getItem(0);
    }
}
