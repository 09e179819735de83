/*
 * Keeps per-slot armor and armor-toughness strings for a 1.16 R3 server link, keyed by that
 * server's EnumItemSlot. The setters write one inherited field per armor slot and the getters read
 * it back, and getAllArmor joins the four armor values into one line.
 */
package dev.dornevan.iteminchatfree.Entity;

import net.minecraft.server.v1_16_R3.EnumItemSlot;

public class ItemLink_1_16_R3 extends AbstractItemLink implements ItemLink {

    /**
     * Only CHEST, LEGS, FEET and HEAD store a value. Any other slot constant changes nothing, and
     * a null slot throws NullPointerException.
     */
    public void setArmorThoughness(EnumItemSlot enumItemSlot, String armorThoughness) {
        switch (enumItemSlot) {
            case CHEST:
                this.chestThoughness = armorThoughness;
                break;
            case LEGS:
                this.legThoughness = armorThoughness;
                break;
            case FEET:
                this.feetThougness = armorThoughness;
                break;
            case HEAD:
                this.headThoughness = armorThoughness;
                break;
        }
    }

    /**
     * Returns what setArmorThoughness stored for the slot. Non-armor slots return an empty string.
     */
    public String getArmorThoughness(EnumItemSlot enumItemSlot) {
        switch (enumItemSlot) {
            case CHEST:
                return this.chestThoughness;
            case LEGS:
                return this.legThoughness;
            case FEET:
                return this.feetThougness;
            case HEAD:
                return this.headThoughness;
            default:
                return "";
        }
    }

    /**
     * Uses the same slot mapping as setArmorThoughness but writes the armor fields.
     */
    public void setArmor(EnumItemSlot enumItemSlot, String armor) {
        switch (enumItemSlot) {
            case CHEST:
                this.chest = armor;
                break;
            case LEGS:
                this.legs = armor;
                break;
            case FEET:
                this.feet = armor;
                break;
            case HEAD:
                this.head = armor;
                break;
        }
    }

    /**
     * Returns what setArmor wrote for the slot. Non-armor slots return an empty string.
     */
    public String getArmor(EnumItemSlot enumItemSlot) {
        switch (enumItemSlot) {
            case CHEST:
                return this.chest;
            case LEGS:
                return this.legs;
            case FEET:
                return this.feet;
            case HEAD:
                return this.head;
            default:
                return "";
        }
    }
    /**
     * Concatenates the fields exactly as written. For example, chest "a", legs "b", feet "c" and
     * head "d" give "CHEST: a | LEGS:b | FEET:c | HEADd".
     */
    public String getAllArmor() {
        return "CHEST: " + this.chest + " | LEGS:" + this.legs + " | FEET:" + this.feet + " | HEAD" + this.head;
    }

}
