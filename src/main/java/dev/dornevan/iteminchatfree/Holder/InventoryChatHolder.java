/*
 * A Bukkit InventoryHolder whose getInventory returns null, so it holds no inventory or other
 * state.
 */
package dev.dornevan.iteminchatfree.Holder;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class InventoryChatHolder implements InventoryHolder {

    @Override
    public Inventory getInventory() {
        return null;
    }
    
}
