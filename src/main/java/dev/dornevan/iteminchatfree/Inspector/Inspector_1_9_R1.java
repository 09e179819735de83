/*
 * Turns an item's attribute modifiers into colored chat text on a v1_9_R1 server, keeping the
 * results on the ItemLink_1_9_R1 in the inherited il field. load first runs the inherited loading,
 * then scans the chest, legs, feet and head modifiers with updateItemSlot. It ends with
 * updateAmoryInfo, which combines each stored slot string with a translated label.
 * updateDamageable matches main-hand modifiers by the string form of a() and builds attack damage
 * and speed text from d().
 */
package dev.dornevan.iteminchatfree.Inspector;

import com.google.common.collect.Multimap;

import dev.dornevan.iteminchatfree.Entity.ItemLink_1_9_R1;
import dev.dornevan.iteminchatfree.configuration.TranslationConfiguration;
import dev.dornevan.persist.version.Version;

import net.minecraft.server.v1_9_R1.AttributeModifier;
import net.minecraft.server.v1_9_R1.EnumItemSlot;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftItemStack;
import org.bukkit.plugin.Plugin;

public class Inspector_1_9_R1 extends AbstractInspector implements Inspector {

    /**
     * Every cast to ItemLink_1_9_R1 in this class assumes il keeps the type assigned here.
     */
    public Inspector_1_9_R1(Version version, FileConfiguration config, TranslationConfiguration translationConfig, Plugin plugin) {
        super(version, config, translationConfig, plugin);
        this.il = new ItemLink_1_9_R1();
    }

    /**
     * updateAmoryInfo must come after the slot scans because it only reads the strings they
     * stored.
     */
    public void load() {
        super.load();
        updateItemSlot(EnumItemSlot.CHEST);
        updateItemSlot(EnumItemSlot.LEGS);
        updateItemSlot(EnumItemSlot.FEET);
        updateItemSlot(EnumItemSlot.HEAD);
        updateAmoryInfo();

    }

    /**
     * Reads the Multimap from a(MAINHAND) on a server copy of the inherited is. A null map ends
     * the call, and any value that is not an AttributeModifier is skipped.
     */
    public void updateDamageable() {
        net.minecraft.server.v1_9_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(is);
        Multimap attr = nmsItemStack.getItem().a(EnumItemSlot.MAINHAND);
        if (null == attr) return;
        for (Object obj : attr.values()) {
            if (!(obj instanceof AttributeModifier)) continue;
            AttributeModifier attributeModifier =(AttributeModifier)obj;
            // Only the two listed IDs change il; any other value of a() falls through.
            switch (attributeModifier.a().toString()) {
                case "cb3f55d3-645c-4f38-a497-9c13a33db5cf":
                    // An example d() of 5.0 gives round(600)/100 = 6.0, combined by + with
                    // getBonusDamage().
                    il.setAttackDamage(ChatColor.GREEN + "" + ((double)Math.round((attributeModifier.d()+1) * 100) / 100+il.getBonusDamage())+" Attack Damage");
                    continue;
                case "fa233e1c-4180-4865-b01b-bcce9785aca3":
                    // A d() of -2.4 gives round(160)/100 = 1.6.
                    il.setAttackSpeed(ChatColor.GREEN + "" +((double) Math.round((attributeModifier.d()+4) * 100) / 100 )+ " Attack Speed");
                    continue;
            }
        }


    }
    public void updateItemSlot(EnumItemSlot enumItemSlot) {
        net.minecraft.server.v1_9_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(is);
        Multimap attr = nmsItemStack.getItem().a(enumItemSlot);
        if (null == attr) return;
        for (Object obj : attr.values()) {
            if (!(obj instanceof AttributeModifier)) continue;
            AttributeModifier attributeModifier =(AttributeModifier)obj;
            // Modifiers outside ARMOR_MODIFIER_IDS are skipped. b() is lowercased so matching
            // ignores case, and the int cast truncates d(), turning 1.5 into "+1".
            if(!ARMOR_MODIFIER_IDS.contains(attributeModifier.a().toString())) continue;
            switch (attributeModifier.b().toLowerCase()) {
                case "armor modifier":
                    ((ItemLink_1_9_R1)il).setArmor(enumItemSlot,ChatColor.BLUE + "+" + (int)attributeModifier.d() + " Armor");
                    continue;
                case "armor toughness":
                    ((ItemLink_1_9_R1)il).setArmorThoughness(enumItemSlot,ChatColor.BLUE + "+" + (int)attributeModifier.d() + " Armor Thoughness");
                    continue;
            }
        }

    }
    public void updateAmoryInfo() {
        super.updateAmoryInfo();
        // Only slots with a stored armor string are formatted, in the order chest, legs, feet,
        // head. Each call passes the label, toughness and armor in that order to armoryInfoStr.
        if(null != ((ItemLink_1_9_R1)il).getArmor(EnumItemSlot.CHEST))
            il.setArmoryInfo(String.format(armoryInfoStr,
                    transConfig.getInspectorItemModifier_body_text(),
                    ((ItemLink_1_9_R1)il).getArmorThoughness(EnumItemSlot.CHEST),
                    ((ItemLink_1_9_R1)il).getArmor(EnumItemSlot.CHEST)));
        if(null != ((ItemLink_1_9_R1)il).getArmor(EnumItemSlot.LEGS))
            il.setArmoryInfo(String.format(armoryInfoStr,
                    transConfig.getInspectorItemModifier_legs_text(),
                    ((ItemLink_1_9_R1)il).getArmorThoughness(EnumItemSlot.LEGS),
                    ((ItemLink_1_9_R1)il).getArmor(EnumItemSlot.LEGS)));
        if(null != ((ItemLink_1_9_R1)il).getArmor(EnumItemSlot.FEET))
            il.setArmoryInfo(String.format(armoryInfoStr,
                    transConfig.getInspectorItemModifier_feet_text(),
                    ((ItemLink_1_9_R1)il).getArmorThoughness(EnumItemSlot.FEET),
                    ((ItemLink_1_9_R1)il).getArmor(EnumItemSlot.FEET)));
        if(null != ((ItemLink_1_9_R1)il).getArmor(EnumItemSlot.HEAD))
            il.setArmoryInfo(String.format(armoryInfoStr,
                    transConfig.getInspectorItemModifier_head_text(),
                    ((ItemLink_1_9_R1)il).getArmorThoughness(EnumItemSlot.HEAD),
                    ((ItemLink_1_9_R1)il).getArmor(EnumItemSlot.HEAD)));

    }

}
