/*
 * Opens, for the player running the command, an Inventory stored as metadata on another online
 * player, who is named by UUID in the first argument. Any failed check ends the command silently,
 * and every path returns true, so Bukkit never falls back to printing the command's usage message.
 */
package dev.dornevan.iteminchatfree.Command;

import dev.dornevan.iteminchatfree.ItemInChatPlugin;
import dev.dornevan.iteminchatfree.configuration.ChatConfiguration;
import dev.dornevan.persist.metadata.MetaDataHandler;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

public class InventoryMirrorCommand implements CommandExecutor {
	private Plugin plugin; // HOOK for MetaData
	private ChatConfiguration chatConfig;

	public InventoryMirrorCommand(Plugin plugin, ChatConfiguration chatConfig) {
		this.plugin = plugin;
		this.chatConfig = chatConfig;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// if not sent by player
		if (!(sender instanceof Player)) return true;
		// if no argument
		if (args.length <= 0) return true;
		Player viewer = (Player) sender;
		String uuid = args[0];
		UUID holderId;
		try {
			holderId = UUID.fromString(uuid);
		} catch (IllegalArgumentException e) {
			// argument is not a valid UUID
			return true;
		}
		// Bukkit.getPlayer finds only online players, so an offline holder stops here.
		Player originalHolder = Bukkit.getPlayer(holderId);
		if (null == originalHolder) return true;

		// The lookup uses the plugin passed to the constructor and the key ItemInChatPlugin
		// defines; any value that is not an Inventory is ignored.
		Object obj = MetaDataHandler.get(plugin, originalHolder, ItemInChatPlugin.METADATA_KEY_COPIED_PLAYER_INVENTORY);
		if (null == obj) return true;
		if (!(obj instanceof Inventory)) return true;
		viewer.openInventory((Inventory) obj);
		viewer.updateInventory();
		return true;
	}

}
