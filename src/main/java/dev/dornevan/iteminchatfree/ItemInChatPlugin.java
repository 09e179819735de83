/*
 * Sets up the plugin on top of the persistence base class. It declares three configuration files
 * and the supported minor versions, and builds an Inspector in the v1_* callbacks.
 * onUnversionedEnable loads the configurations, may disable the plugin, fills in missing item and
 * enchantment entries, and registers the mirror command, the inventory listener and the optional
 * notify listener. onVersionedEnable adds the item listener only once an Inspector exists. The
 * callbacks read config and transConfig, which onUnversionedEnable sets.
 */
package dev.dornevan.iteminchatfree;

import dev.dornevan.iteminchatfree.Command.InventoryMirrorCommand;
import dev.dornevan.iteminchatfree.Inspector.Inspector;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_10_R1;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_11_R1;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_12_R1;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_13_R1;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_13_R2;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_14_R1;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_15_R1;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_16_R1;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_16_R2;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_16_R3;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_9_R1;
import dev.dornevan.iteminchatfree.Inspector.Inspector_1_9_R2;
import dev.dornevan.iteminchatfree.Listener.AsyncInventoryChatListener;
import dev.dornevan.iteminchatfree.Listener.AsyncItemChatListener;
import dev.dornevan.iteminchatfree.Listener.NotifyListener;
import dev.dornevan.iteminchatfree.Utils.Capitalizer;
import dev.dornevan.iteminchatfree.configuration.ChatConfiguration;
import dev.dornevan.iteminchatfree.configuration.TranslationConfiguration;
import dev.dornevan.persist.PersistenceJavaPlugin;
import dev.dornevan.persist.PersistencePlugin;
import dev.dornevan.persist.VersionedPlugin;
import dev.dornevan.persist.configuration.PersistenceConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;

public class ItemInChatPlugin extends PersistenceJavaPlugin implements VersionedPlugin, PersistencePlugin {
	private static final String PLUGIN_NAME = "ItemInChatFree";
	// item.enchantments.($enchantmentname) -> display name
	public static final String ITEM_ENCHANTMENTS_ = "item.enchantments.";
	// item.info.($rawitemname).name / .linkable
	public static final String ITEM_INFO_ = "item.info.";
	public static final String PERM_ITEMINCHAT_SEND_ITEM = "iteminchat.send.item";
	public static final String PERM_ITEMINCHAT_SEND_INVENTORY = "iteminchat.send.inventory";
	/**
	 * Key under which a player's copied inventory is stored as metadata; InventoryMirrorCommand
	 * reads it with this plugin as owner.
	 */
	public static final String METADATA_KEY_COPIED_PLAYER_INVENTORY = "metadata.key.copied_player_inventory";
	private FileConfiguration config;
	private ChatConfiguration chatConfig;
	private TranslationConfiguration transConfig;

	/**
	 * Stays null until a v1_* callback assigns it; onVersionedEnable tests for that, and
	 * AsyncInventoryChatListener receives whatever value this field holds when onUnversionedEnable
	 * runs.
	 */
	private Inspector inspector;

	@Override
	public boolean needSql() {
		return false;
	}

	@Override
	public void configDeclarations() {
		// The configurations are registered here by path and fetched later by class through
		// getConfig(Class).
		addConfig(new PersistenceConfiguration("/persist.yml", this));
		addConfig(new ChatConfiguration("/chat.yml", this));
		addConfig(new TranslationConfiguration("/translation.yml", this));
	}

	@Override
	public ItemInChatPlugin definePlugin() {
		return this;
	}

	@Override
	public void versionDeclarations() {
		// Only minor versions are declared here; the v1_* methods below split 1.16 into three
		// revisions and both 1.13 and 1.9 into two, and each revision has its own Inspector class.
		addSupportedVersion("1.16");
		addSupportedVersion("1.15");
		addSupportedVersion("1.14");
		addSupportedVersion("1.13");
		addSupportedVersion("1.12");
		addSupportedVersion("1.11");
		addSupportedVersion("1.10");
		addSupportedVersion("1.9");
	}

	@Override
	public void onUnversionedEnable() {
		// load config files
		chatConfig = (ChatConfiguration) getConfig(ChatConfiguration.class);
		transConfig = (TranslationConfiguration) getConfig(TranslationConfiguration.class);
		// When the chat configuration turns the plugin off, it asks Bukkit to disable it and
		// returns before config is loaded or anything is registered, so config stays null; the
		// ANSI escape sequences change the console colour around the message.
		if (!chatConfig.isEnabled()) {
			enabled = false;
			Bukkit.getPluginManager().disablePlugin(this);
			System.out.println("\033[31m" + PLUGIN_NAME + " Plugin has been disabled by configuration.\033[37m");
			return;
		}
		// Must run after chatConfig is fetched, because loadConfiguration changes its notify-sound
		// settings, and the listeners built below share that same chatConfig object.
		config = loadConfiguration();
		
		// register commands
		getCommand("inventorymirror").setExecutor(new InventoryMirrorCommand(this, chatConfig));
		// register the listeners
		getServer().getPluginManager().registerEvents(new AsyncInventoryChatListener(inspector, chatConfig, transConfig, this), this);
		// The notify listener is registered only when the chat configuration enables it; on 1.13
		// and older, loadConfiguration has already switched its sounds off.
		if (chatConfig.isNotifyEnabled()) {
			getServer().getPluginManager().registerEvents(new NotifyListener(chatConfig), this);
		}
	}

	@Override
	public void v1_16_R3() {
		// Each callback passes the inherited version plus config and transConfig, so both must
		// already be loaded when it runs.
		inspector = new Inspector_1_16_R3(version, config, transConfig, this);
	}

	@Override
	public void v1_16_R2() {
		inspector = new Inspector_1_16_R2(version, config, transConfig, this);
	}

	@Override
	public void v1_16_R1() {
		inspector = new Inspector_1_16_R1(version, config, transConfig, this);
	}

	@Override
	public void v1_15() {
		inspector = new Inspector_1_15_R1(version, config, transConfig, this);
	}

	@Override
	public void v1_14() {
		inspector = new Inspector_1_14_R1(version, config, transConfig, this);
	}

	@Override
	public void v1_13_R1() {
		inspector = new Inspector_1_13_R1(version, config, transConfig, this);
	}

	@Override
	public void v1_13_R2() {
		inspector = new Inspector_1_13_R2(version, config, transConfig, this);
	}

	@Override
	public void v1_12() {
		inspector = new Inspector_1_12_R1(version, config, transConfig, this);
	}

	@Override
	public void v1_11() {
		inspector = new Inspector_1_11_R1(version, config, transConfig, this);
	}

	@Override
	public void v1_10() {
		inspector = new Inspector_1_10_R1(version, config, transConfig, this);
	}

	@Override
	public void v1_9_R1() {
		inspector = new Inspector_1_9_R1(version, config, transConfig, this);
	}

	@Override
	public void v1_9_R2() {
		inspector = new Inspector_1_9_R2(version, config, transConfig, this);
	}

	@Override
	public void onVersionedEnable() {
		if (null == inspector) {
			System.out.println("\033[31mInspector is not defined for this api-version.\033[37m");
			return;
		}
		// Registered only here, so without an Inspector item links get no listener, while the
		// inventory listener registered in onUnversionedEnable stays active.
		getServer().getPluginManager().registerEvents(new AsyncItemChatListener(inspector, config, chatConfig, transConfig, this), this);
	}

	@Override
	public void onDisable() {

	}

	/**
	 * Fills the configuration from getConfig() with a default display name for each enchantment
	 * and, under item.info, a name and a linkable flag for each material, adding only missing
	 * entries before saving.
	 */
	private FileConfiguration loadConfiguration() {
		FileConfiguration config = getConfig();
		// disable notify sounds for 1.13 and below
		if (getVersion().getFullMinor().equals("1.13") || getVersion().getFullMinor().equals("1.12") || getVersion().getFullMinor().equals("1.11") || getVersion().getFullMinor().equals("1.10") || getVersion().getFullMinor().equals("1.9")) {
			chatConfig.setNotifyJoinSoundEnabled(false);
			chatConfig.setNotifyTagSoundEnabled(false);
			chatConfig.setNotifyJoinSoundType(null);
			chatConfig.setNotifyTagSoundType(null);
		}
		// for 1.16, 1.15, 1.14 and 1.13 record enchantments and materials to configuration file
		if (getVersion().getFullMinor().equals("1.16") || getVersion().getFullMinor().equals("1.15") || getVersion().getFullMinor().equals("1.14") || getVersion().getFullMinor().equals("1.13")) {
			for (Enchantment enchantment : Enchantment.values()) {
				// The path uses the key part of the enchantment's NamespacedKey in lowercase;
				// existing values are left untouched, so edits made in the file survive.
				if (null == config.get(ITEM_ENCHANTMENTS_ + enchantment.getKey().getKey().toLowerCase())) {
					config.set(ITEM_ENCHANTMENTS_ + enchantment.getKey().getKey().toLowerCase(), Capitalizer.decapitalizeSeperatedString(enchantment.getKey().getKey(), "_"));
				}
			}
			for (Material material : Material.values()) {
				// Presence is tested on the material's section, so if item.info.<material> exists
				// at all, neither name nor linkable is added even when one of them is missing;
				// e.g. DIAMOND_SWORD gives item.info.diamond_sword with a Capitalizer name and
				// linkable true.
				if (null == config.get(ITEM_INFO_ + material.toString().toLowerCase())) {
					config.set(ITEM_INFO_ + material.toString().toLowerCase() + ".name", Capitalizer.decapitalizeSeperatedString(material.toString(), "_"));
					config.set(ITEM_INFO_ + material.toString().toLowerCase() + ".linkable", true);
				}
			}
		}
		// for 1.12, 1.11, 1.10, 1.9 and 1.8 just record enchantments and materials to configuration file
		if (getVersion().getFullMinor().equals("1.12") || getVersion().getFullMinor().equals("1.11") || getVersion().getFullMinor().equals("1.10") || getVersion().getFullMinor().equals("1.9") || getVersion().getFullMinor().equals("1.8")) {
			for (Enchantment enchantment : Enchantment.values()) {
				// Older servers are keyed by Enchantment.getName(), used as it stands without
				// lowercasing, so these paths differ from the namespaced form above.
				if (null == config.get(ITEM_ENCHANTMENTS_ + enchantment.getName())) {
					config.set(ITEM_ENCHANTMENTS_ + enchantment.getName(), Capitalizer.decapitalizeSeperatedString(enchantment.getName(), "_"));
				}
			}
			for (Material material : Material.values()) {
				if (null == config.get(ITEM_INFO_ + material.toString().toLowerCase())) {
					config.set(ITEM_INFO_ + material.toString().toLowerCase() + ".name", Capitalizer.decapitalizeSeperatedString(material.toString(), "_"));
					config.set(ITEM_INFO_ + material.toString().toLowerCase() + ".linkable", true);
				}
			}
		}
		saveConfig();
		return config;
	}
}
