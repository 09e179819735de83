// Stand-in for the Minecraft server: a click in one of the two inventories of a player's open view.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
    private final Inventory clickedInventory;

    public InventoryClickEvent(Inventory clickedInventory) {
        this.clickedInventory = clickedInventory;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }
}
