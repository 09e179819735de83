/*
 * Contract for turning an ItemStack into an ItemLink: setItemStack supplies the stack, load or the
 * separate update methods fill the link, getIl returns it, and reset clears it.
 */
package dev.dornevan.iteminchatfree.Inspector;

import dev.dornevan.iteminchatfree.Entity.ItemLink;

import org.bukkit.inventory.ItemStack;

public interface Inspector {
    
    void load();
    
    void updateLore();
    
    void updateCustomName();
    
    void updateDamageable();
    
    void updateEnchantments();
    
    void updateAmoryInfo();
    
    void updatePotion();
    
    ItemLink getIl();
    
    void setItemStack(ItemStack itemStack);
    
    void reset();

}
