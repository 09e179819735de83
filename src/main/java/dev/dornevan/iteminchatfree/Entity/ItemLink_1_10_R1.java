/*
 * Adds slot-keyed access to the four armor fields and four armor-toughness fields held in
 * AbstractItemLink, using the EnumItemSlot from the v1_10_R1 server package. Only CHEST, LEGS,
 * FEET and HEAD map to a field.
 */
package dev.dornevan.iteminchatfree.Entity;

import net.minecraft.server.v1_10_R1.EnumItemSlot;

public class ItemLink_1_10_R1 extends AbstractItemLink implements ItemLink {

	/**
	 * Any other slot is ignored; a null slot throws NullPointerException, as switching on a null
	 * enum does.
	 */
	public void setArmorThoughness(EnumItemSlot enumItemSlot, String armorThoughness) {
		switch(enumItemSlot) {
			case CHEST:
				chestThoughness = armorThoughness;
				break;
			case LEGS:
				legThoughness = armorThoughness;
				break;
			case FEET:
				feetThougness = armorThoughness;
				break;
			case HEAD:
				headThoughness = armorThoughness;
				break;
			default:
				break;
		}
	}

	/**
	 * Returns null for an armor slot that was never set and "" for any other slot, so callers can
	 * tell the two cases apart; getArmor below behaves the same way.
	 */
	public String getArmorThoughness(EnumItemSlot enumItemSlot) {
		switch(enumItemSlot) {
			case CHEST:
				return chestThoughness;
			case LEGS:
				return legThoughness;
			case FEET:
				return feetThougness;
			case HEAD:
				return headThoughness;
			default:
				return "";
		}
	}

	public void setArmor(EnumItemSlot enumItemSlot, String armor) {
		switch(enumItemSlot) {
			case CHEST:
				chest = armor;
				break;
			case LEGS:
				legs = armor;
				break;
			case FEET:
				feet = armor;
				break;
			case HEAD:
				head = armor;
				break;
			default:
				break;
		}
	}

	public String getArmor(EnumItemSlot enumItemSlot) {
		switch(enumItemSlot) {
			case CHEST:
				return chest;
			case LEGS:
				return legs;
			case FEET:
				return feet;
			case HEAD:
				return head;
			default:
				return "";
		}
	}
}
