// Stand-in for the Minecraft server: an item stack of net.minecraft.server v1_15_R1.
package net.minecraft.server.v1_15_R1;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
