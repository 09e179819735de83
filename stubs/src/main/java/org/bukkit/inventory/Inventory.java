// Stand-in for the Minecraft server: an inventory of item stacks (null for an empty slot) with its holder and title.
package org.bukkit.inventory;

public class Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] contents;
    private final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        if (items.length > contents.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + contents.length + " or less");
        }
        for (int i = 0; i < contents.length; i++) {
            contents[i] = i < items.length ? items[i] : null;
        }
    }

    /** Puts the item into the first empty slot; false when there is none. */
    public boolean addItem(ItemStack item) {
        for (int i = 0; i < contents.length; i++) {
            if (null == contents[i]) {
                contents[i] = item;
                return true;
            }
        }
        return false;
    }

    /** The title, the size and the slots, runs of one material written once: "0 DIAMOND_SWORD, 1-53 STONE". */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title + " (" + contents.length + " slots):");
        for (int start = 0, end; start < contents.length; start = end + 1) {
            String item = String.valueOf(contents[start]);
            for (end = start; end + 1 < contents.length && item.equals(String.valueOf(contents[end + 1])); end++) {
            }
            text.append(start == 0 ? " " : ", ").append(start == end ? "" + start : start + "-" + end).append(' ').append(item);
        }
        return text.toString();
    }
}
