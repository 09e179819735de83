// Stand-in for the Minecraft server: what a player has open: a top inventory over the player's own, and the cursor.
package org.bukkit.inventory;

public class InventoryView {
    private final Inventory topInventory;
    private final Inventory bottomInventory;
    private ItemStack cursor;

    public InventoryView(Inventory topInventory, Inventory bottomInventory) {
        this.topInventory = topInventory;
        this.bottomInventory = bottomInventory;
    }

    public Inventory getTopInventory() {
        return topInventory;
    }

    public Inventory getBottomInventory() {
        return bottomInventory;
    }

    public ItemStack getCursor() {
        return cursor;
    }

    public void setCursor(ItemStack cursor) {
        this.cursor = cursor;
    }
}
