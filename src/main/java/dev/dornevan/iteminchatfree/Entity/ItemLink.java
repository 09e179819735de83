/*
 * Contract for a mutable holder of one item's display text plus a numeric bonus damage;
 * AbstractItemLink implements every method.
 */
package dev.dornevan.iteminchatfree.Entity;

public interface ItemLink {

	public void setName(String name);

	public String getName();

	public void setRawName(String rawName);

	public String getRawName();

	public void setAttackSpeed(String attackSpeed);

	public String getAttackSpeed();

	public void setAttackDamage(String attackDamage);

	public String getAttackDamage();

	public void setBonusDamage(double bonusDamage);

	public double getBonusDamage();

	/**
	 * Adds to the current value, unlike setBonusDamage, which replaces it.
	 */
	public void increaseBonusDamage(double increment);

	public void setEnchantments(String enchantments);

	/**
	 * Extends the existing enchantment text instead of replacing it.
	 */
	public void appendEnchantment(String enchantment);

	public String getEnchantments();

	public void setArmoryInfo(String armoryInfo);

	public String getArmoryInfo();

	public void setPotion(String potion);

	public String getPotion();

	public void setLore(String lore);

	public String getLore();

	public void reset();
}
