// Stand-in for the Minecraft server: a stack of one item with its enchantments and its meta (none for air).
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private final ItemMeta meta;

    /** The stand-in holds stacks of one: the amount is not kept. */
    public ItemStack(Material type, int amount) {
        if (!type.isOnServer()) {
            throw new NoSuchFieldError(type.name());
        }
        this.type = type;
        if (type == Material.AIR || type == Material.VOID_AIR) {
            this.meta = null;
        } else if (type == Material.ENCHANTED_BOOK) {
            this.meta = new EnchantmentStorageMeta();
        } else {
            this.meta = type.name().contains("POTION") ? new PotionMeta() : new ItemMeta();
        }
    }

    public Material getType() {
        return type;
    }

    /**
     * Returns its own meta, so edits stick without setItemMeta; Bukkit hands out a copy instead.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return new LinkedHashMap<>(enchantments);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public String toString() {
        return type.name();
    }
}
