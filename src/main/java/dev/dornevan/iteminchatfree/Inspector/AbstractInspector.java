/*
 * Fills an ItemLink with chat text describing one ItemStack: lore, display name, enchantment lines
 * with a sharpness bonus, potion type and main-hand attack info. Callers set the stack with
 * setItemStack, then call load, which runs the update methods in a fixed order; each one reads the
 * stack and writes into the shared il. Enchantment names come from the FileConfiguration, and the
 * main-hand caption comes from TranslationConfiguration. The constructor leaves il and is
 * unassigned, so both must be set before load or any update method runs.
 */
package dev.dornevan.iteminchatfree.Inspector;

import dev.dornevan.iteminchatfree.Entity.ItemLink;
import dev.dornevan.iteminchatfree.ItemInChatPlugin;
import dev.dornevan.iteminchatfree.Utils.Capitalizer;
import dev.dornevan.iteminchatfree.configuration.TranslationConfiguration;
import dev.dornevan.persist.version.Version;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.plugin.Plugin;

public abstract class AbstractInspector implements Inspector {
    
    public final static String ATTACKSPEED = "generic.attackSpeed";
    public final static String ATTACKDAMAGE = "generic.attackDamage";
    public final static String ARMOR = "generic.armor";
    public final static String ARMORTOUGHNESS = "generic.armorToughness";
    // armor modifier ids of the feet, legs, chest and head slots
    public final static List<String> ARMOR_MODIFIER_IDS = Arrays.asList(
            "845db27c-c624-495f-8c9f-6020a9a58b6b", "d8499b04-0e66-4726-ab29-64469d734e0d",
            "9f3d476d-c118-4544-8365-64846904b48e", "2ad3f246-fee1-4e67-b886-69fd380bb150");

    protected Version version;
    protected ItemLink il;
    protected ItemStack is;
    protected TranslationConfiguration transConfig;
    protected FileConfiguration config;
    protected Plugin plugin;
    
    /**
     * Rebuilt on every updateAmoryInfo call. Its three %s slots take the caption, the attack speed
     * and the attack damage, in that order.
     */
    protected String armoryInfoStr;

    public AbstractInspector(Version version, FileConfiguration config, TranslationConfiguration transConfig, Plugin plugin) {
        this.version = version;

        this.config = config;
        this.plugin = plugin;
        this.transConfig = transConfig;
    }

    
    /**
     * Order matters. setRawName copies the name after updateCustomName sets it but before
     * updateEnchantments wraps it in AQUA codes, so the raw name stays uncolored. updateAmoryInfo
     * runs last and uses whatever attack values il holds by then.
     */
    @Override
    public void load() {
        this.updateLore();
        this.updateCustomName();
        this.il.setRawName(this.il.getName());
        this.updateEnchantments();
        this.updateDamageable();
        this.updatePotion();
        this.updateAmoryInfo();
    }
    
    /*
    * Updates the lore for the item.
    */
    @Override
    public void updateLore() {
        ItemMeta im = this.is.getItemMeta();
        // if itemMeta is null then it's probably air.
        if (null == im) {
            return;
        }

        List<String> lore = im.getLore();
        // if the lore is null(), then it's probably air.
        if (null == lore) {
            return;
        }

        // An empty lore list, like a null one, skips setLore, so il keeps whatever lore it already
        // had until reset.
        if (lore.size() <= 0) {
            return;
        }

        String str = "";
        // Each lore line is prefixed with a newline and then DARK_PURPLE and ITALIC codes. Lore
        // ["Sharp", "Old"] therefore becomes two separate styled rows.
        for (String l : lore) {
            str += "\n" + ChatColor.DARK_PURPLE + ChatColor.ITALIC + l;
        }

        this.il.setLore(str);
    }

    /*
    * Update custom name for the item.
    */
    @Override
    public void updateCustomName() {
        ItemMeta im = this.is.getItemMeta();

        // A display name on the meta takes priority and is used unchanged. Otherwise the material
        // enum name, such as DIAMOND_SWORD, goes to Capitalizer with "_" as the separator.
        if (null != im && im.hasDisplayName()) {
            this.il.setName(im.getDisplayName());
            return;
        }

        String itemName = Capitalizer.decapitalizeSeperatedString(
                this.is.getType().name(), "_");

        this.il.setName(itemName);
    }

    @Override
    public void updateEnchantments() {
        // Resetting to 0 first means an item without Sharpness does not keep a previous item's
        // bonus.
        this.il.setBonusDamage(0);

        String packageName = Bukkit.getServer().getClass().getPackage().getName();
        // The CraftBukkit server package ends in its version segment; for example,
        // org.bukkit.craftbukkit.v1_12_R1 yields v1_12_R1. This local variable, not the Version
        // field, chooses the branch.
        String version = packageName.substring(packageName.lastIndexOf('.') + 1);

        if (version.contains("v1_12") || version.contains("v1_11") || version.contains("v1_10") || version.contains("v1_9") || version.contains("v1_8")) {

            if (null == this.is) {
                return;
            }

            double damageBonus = 0;
            // Enchanted books keep their enchantments as stored enchants in
            // EnchantmentStorageMeta, so those are read instead of the applied ones.
            Map<Enchantment, Integer> enchantments = this.is.getItemMeta() instanceof EnchantmentStorageMeta
                    ? ((EnchantmentStorageMeta) this.is.getItemMeta()).getStoredEnchants() : this.is.getEnchantments();

            if (!enchantments.isEmpty()) {
                for (Enchantment e : enchantments.keySet()) {

                    // The config key is ITEM_ENCHANTMENTS_ plus the legacy enchantment name. If
                    // the key is absent, getString returns null and the line reads "null" before
                    // the level.
                    String enchantmentName = this.config.getString(
                            ItemInChatPlugin.ITEM_ENCHANTMENTS_ + e.getName());

                    int enchLevel = enchantments.get(e);

                    if (e.equals(Enchantment.DAMAGE_ALL)) {
                        // Sharpness level n gives 0.5n + 0.5 bonus damage; for example, level 5
                        // gives 3.0. The value is stored again on every loop pass, keeping the
                        // latest.
                        damageBonus = enchLevel * 0.5 + 0.5;
                    }

                    this.il.setBonusDamage(damageBonus);

                    String enchLevelSymbol = "";

                    // Levels 1 to 10 become Roman numerals. Any other level, such as 0 or 12, is
                    // written as decimal digits.
                    switch (enchLevel) {
                        case 1:
                            enchLevelSymbol = "I";
                            break;
                        case 2:
                            enchLevelSymbol = "II";
                            break;
                        case 3:
                            enchLevelSymbol = "III";
                            break;
                        case 4:
                            enchLevelSymbol = "IV";
                            break;
                        case 5:
                            enchLevelSymbol = "V";
                            break;
                        case 6:
                            enchLevelSymbol = "VI";
                            break;
                        case 7:
                            enchLevelSymbol = "VII";
                            break;
                        case 8:
                            enchLevelSymbol = "VIII";
                            break;
                        case 9:
                            enchLevelSymbol = "IX";
                            break;
                        case 10:
                            enchLevelSymbol = "X";
                            break;
                        default:
                            enchLevelSymbol = String.valueOf(enchLevel);
                            break;
                    }

                    this.il.appendEnchantment(ChatColor.GRAY + "\n" + enchantmentName + " " + enchLevelSymbol + ChatColor.RESET);
                    // The name is wrapped once per enchantment, so an item with two enchantments
                    // carries two AQUA prefixes and two RESET suffixes.
                    this.il.setName(ChatColor.AQUA + this.il.getName() + ChatColor.RESET);

                }
            }

            return;
        }

        /*
            Map with key enchantments and  Entry value pairs enchantLevel
         */
        Iterator iterator = this.is.getEnchantments().entrySet().iterator();

        // Enchanted books swap in the stored enchants here, just as in the legacy branch.
        if (this.is.getItemMeta() instanceof EnchantmentStorageMeta) {
            iterator = ((EnchantmentStorageMeta) this.is.getItemMeta())
                    .getStoredEnchants().entrySet().iterator();
        }

        double damageBonus = 0;
        while (iterator.hasNext()) {
            Map.Entry map = (Map.Entry) iterator.next();

            Enchantment mapEnchantment = (Enchantment) map.getKey();

            // Newer servers key the config by the enchantment's namespaced key path in lowercase,
            // for example sharpness.
            String enchantmentName = this.config.getString(
                    ItemInChatPlugin.ITEM_ENCHANTMENTS_ + mapEnchantment.getKey().getKey().toLowerCase());

            int enchLevel = (Integer) map.getValue();

            if (mapEnchantment.equals(Enchantment.DAMAGE_ALL)) {
                damageBonus = enchLevel * 0.5 + 0.5;
            }

            this.il.setBonusDamage(damageBonus);

            String enchLevelSymbol = "";

            switch (enchLevel) {
                case 1:
                    enchLevelSymbol = "I";
                    break;
                case 2:
                    enchLevelSymbol = "II";
                    break;
                case 3:
                    enchLevelSymbol = "III";
                    break;
                case 4:
                    enchLevelSymbol = "IV";
                    break;
                case 5:
                    enchLevelSymbol = "V";
                    break;
                case 6:
                    enchLevelSymbol = "VI";
                    break;
                case 7:
                    enchLevelSymbol = "VII";
                    break;
                case 8:
                    enchLevelSymbol = "VIII";
                    break;
                case 9:
                    enchLevelSymbol = "IX";
                    break;
                case 10:
                    enchLevelSymbol = "X";
                    break;
                default:
                    enchLevelSymbol = String.valueOf(enchLevel);
                    break;
            }

            this.il.appendEnchantment(ChatColor.GRAY + "\n" + enchantmentName + " " + enchLevelSymbol + ChatColor.RESET);
            this.il.setName(ChatColor.AQUA + this.il.getName() + ChatColor.RESET);

            
        }
    }

    @Override
    public void updatePotion() {
        // Matches any material whose name contains "potion", such as POTION or SPLASH_POTION.
        // Other items leave il's potion text unchanged.
        if (!this.is.getType().toString().toLowerCase().contains("potion")) {
            return;
        }

        if (null == this.is.getItemMeta()) {
            return;
        }

        if (!(this.is.getItemMeta() instanceof PotionMeta)) {
            return;
        }

        PotionMeta potionMeta = (PotionMeta) this.is.getItemMeta();
        // Stores a newline followed by the base potion type's enum name, formatted by Capitalizer
        // with "_" as the separator.
        this.il.setPotion("\n" + Capitalizer.decapitalizeSeperatedString(potionMeta.getBasePotionData().getType().name(), "_"));
    }
    
    
    /*
        Loads armory information such as attack speed and attack damage.
    */
    @Override
    public void updateAmoryInfo() {
        armoryInfoStr = "\n\n" + ChatColor.GRAY + "%s:\n%s\n%s";
        
        // check if mainhand attack speed and attack damage is not null.
        if (null != this.il.getAttackDamage() && null != this.il.getAttackSpeed()) {
            // If either value is null, il's armory info is left unchanged. For example, caption
            // "X", speed "1.6" and damage "7" give two newlines, GRAY, then "X:", "1.6" and "7" on
            // separate lines.
            this.il.setArmoryInfo(String.format(armoryInfoStr, 
                transConfig.getInspectorItemModifier_main_hand_text(),
                this.il.getAttackSpeed(), this.il.getAttackDamage()));
        }
    }

    @Override
    public void setItemStack(ItemStack itemStack) {
        // Only swaps the stack and recomputes nothing, so call load afterwards to refresh il.
        this.is = itemStack;
    }

    @Override
    public ItemLink getIl() {
        // Returns the live link rather than a copy, so later update calls change what callers
        // hold.
        return this.il;
    }

    @Override
    public void reset() {
        // Delegates to the link. The current ItemStack stays set.
        this.il.reset();
    }

}
