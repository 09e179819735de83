/*
 * Holds the text shown for one item link: names, attack and armor values, enchantments, potion and
 * lore as strings, plus a bonus damage number that can be accumulated. The per-slot armor fields
 * are protected and have no accessors here, so subclasses reach them by slot. reset puts every
 * field back to the constructor's starting state, so one instance can be filled again for another
 * item.
 */
package dev.dornevan.iteminchatfree.Entity;

public abstract class AbstractItemLink implements ItemLink {
	// name: Name of the item
	protected String					name;
	// rawName: raw name of the item
	protected String					rawName;
	protected String					attackSpeed;
	protected String					attackDamage;
	// armor thoughness of items, attributed by their slots
	protected String					chestThoughness;
	protected String					legThoughness;
	protected String					feetThougness;
	protected String					headThoughness;
	// armor values of items, attributed by their slots
	protected String					chest;
	protected String					legs;
	protected String					feet;
	protected String					head;
	// bonusDamage: accumulated through increaseBonusDamage
	protected double					bonusDamage = 0.0;
	// enchantments: appended one by one through appendEnchantment
	protected String					enchantments;
	protected String					armoryInfo;
	protected String					potion;
	// lore (to be able to display)
	protected String					lore;

	/**
	 * enchantments and potion start as empty strings rather than null, so concatenation builds
	 * from nothing; every other string starts null, and bonusDamage is 0.0 from its initializer.
	 */
	public AbstractItemLink() {
		name			= null;
		rawName			= null;
		enchantments	= "";
		attackDamage	= null;
		attackSpeed		= null;
		chest			= null;
		chestThoughness	= null;
		legs			= null;
		legThoughness	= null;
		feet			= null;
		feetThougness	= null;
		head 			= null;
		headThoughness	= null;
		armoryInfo		= null;
		potion			= "";
		lore			= null;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setRawName(String rawName) {
		this.rawName = rawName;
	}

	@Override
	public String getRawName() {
		return rawName;
	}

	@Override
	public void setAttackSpeed(String attackSpeed) {
		this.attackSpeed = attackSpeed;
	}

	@Override
	public String getAttackSpeed() {
		return attackSpeed;
	}

	@Override
	public void setAttackDamage(String attackDamage) {
		this.attackDamage = attackDamage;
	}

	@Override
	public String getAttackDamage() {
		return attackDamage;
	}

	@Override
	public void setBonusDamage(double bonusDamage) {
		this.bonusDamage = bonusDamage;
	}

	@Override
	public void increaseBonusDamage(double increment) {
		// Adds to the running total; e.g. after reset it is 0.0, and adding 1.5 then 2.0 gives
		// 3.5.
		this.bonusDamage += increment;
	}

	@Override
	public double getBonusDamage() {
		return bonusDamage;
	}

	@Override
	public void setEnchantments(String enchantments) {
		// If null is set here, a later appendEnchantment yields text starting with "null", because
		// of how Java concatenates strings.
		this.enchantments = enchantments;
	}

	@Override
	public void appendEnchantment(String enchantment) {
		// Joins with no separator, so each piece must carry its own spacing or line break: "" plus
		// "A" plus "B" gives "AB".
		this.enchantments += enchantment;
	}

	@Override
	public String getEnchantments() {
		return enchantments;
	}

	@Override
	public void setArmoryInfo(String armoryInfo) {
		this.armoryInfo = armoryInfo;
	}

	@Override
	public String getArmoryInfo() {
		return armoryInfo;
	}

	@Override
	public void setPotion(String potion) {
		this.potion = potion;
	}

	@Override
	public String getPotion() {
		return potion;
	}

	@Override
	public void setLore(String lore) {
		this.lore = lore;
	}

	@Override
	public String getLore() {
		return lore;
	}

	/**
	 * Must cover the same fields and values as the constructor, plus bonusDamage, or a reused link
	 * keeps stale data from the previous item.
	 */
	@Override
	public void reset() {
		name			= null;
		rawName			= null;
		enchantments	= "";
		attackDamage	= null;
		attackSpeed		= null;
		chest			= null;
		chestThoughness	= null;
		legs			= null;
		legThoughness	= null;
		feet			= null;
		feetThougness	= null;
		head 			= null;
		headThoughness	= null;
		bonusDamage		= 0.0;
		armoryInfo		= null;
		potion			= "";
		lore			= null;
	}
}
