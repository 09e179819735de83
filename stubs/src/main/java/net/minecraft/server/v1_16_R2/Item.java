// Stand-in for the Minecraft server: an item of net.minecraft.server v1_16_R2, its modifiers from the shared table.
package net.minecraft.server.v1_16_R2;

import com.google.common.collect.Multimap;

import standin.ItemAttributes;

public class Item {
    private final String material;

    public Item(String material) {
        this.material = material;
    }

    public Multimap<String, AttributeModifier> a(EnumItemSlot slot) {
        return ItemAttributes.of(material, slot.name(), AttributeModifier::new);
    }
}
