/*
 * Replaces the item identifier in a chat message with a label for the item in the sender's main
 * hand, and gives that label hover text listing the item's details. First come the cancellation,
 * permission, empty-hand and whitelist checks. The shared inspector is then reset, given the item
 * and loaded, and the prefix and suffix are taken from the chat format. The rebuilt line is sent
 * to each recipient in place of the cancelled event; the label's hover text reads the inspector's
 * loaded data, so it must come after the load.
 */
package dev.dornevan.iteminchatfree.Listener;

import dev.dornevan.iteminchatfree.Inspector.Inspector;
import dev.dornevan.iteminchatfree.ItemInChatPlugin;
import dev.dornevan.iteminchatfree.Utils.Formatter;
import dev.dornevan.iteminchatfree.configuration.ChatConfiguration;
import dev.dornevan.iteminchatfree.configuration.TranslationConfiguration;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Async player chat listener for item chat feature.
 */
public class AsyncItemChatListener implements Listener {

    private ItemInChatPlugin plugin;
    private FileConfiguration config;
    private ChatConfiguration chatConfig;
    private TranslationConfiguration transConfig;
    private Inspector inspector;

    /**
     * Creates the item chat listener.
     *
     * @param plugin Plugin main class.
     * @param config Plugin YAML configuration.
     */
    public AsyncItemChatListener(
            Inspector inspector,
            FileConfiguration config,
            ChatConfiguration chatConfig,
            TranslationConfiguration transConfig,
            ItemInChatPlugin plugin) {
        this.plugin = plugin;
        this.config = config;
        this.chatConfig = chatConfig;
        this.transConfig = transConfig;
        this.inspector = inspector;
    }

    /**
     * Replaces the item identifier in chat with a hoverable description of the held item.
     *
     * @param event Event player chat.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public synchronized void onAsyncItemOperator(AsyncPlayerChatEvent event) {
        if (chatConfig.isFormatCare()) {
            if (event.isCancelled()) {
                return;
            }
        }
        String message = event.getMessage();
        String identifier = chatConfig.getItemIdentifier();

        if (message.equals(identifier)) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(transConfig.getInspectorErrorNo_text_message_defined());
            return;
        }
        // 没有标记，跳出返回
        if (!message.contains(identifier)) {
            return;
        }
        Player player = event.getPlayer();

        // Unlike the inventory listener, this one has not cancelled the event yet, so when this
        // check or the empty-hand check fails, the message still goes out as plain text.
        if (chatConfig.isPermissionRequired()) {
            if (!player.hasPermission(ItemInChatPlugin.PERM_ITEMINCHAT_SEND_ITEM)) {
                player.sendMessage(transConfig.getInspectorErrorNo_permission_to_link());
                return;
            }
        }
        // 当手上物品为空
        if (player.getInventory().getItemInMainHand().getType().equals(Material.AIR)) {
            player.sendMessage(transConfig.getInspectorErrorNo_item_in_hands_to_link());
            return;
        }
        // 白名单检查
        if (chatConfig.isItemWhitelistEnabled()) {
            // 不在白名单中
            if (!config.getBoolean(ItemInChatPlugin.ITEM_INFO_ + player.getInventory().getItemInMainHand()
                    .getType().toString().toLowerCase() + ".linkable")
                    &&
                    !chatConfig.getItemWhitelistExclude().contains(
                            player.getInventory().getItemInMainHand().getType().toString())) {
                // Reached only when the config key ITEM_INFO_ + lowercase material name +
                // .linkable is false or missing (getBoolean gives false then) and the uppercase
                // material name is not in the exclude list. For example, a diamond sword is
                // checked at the diamond_sword key and against DIAMOND_SWORD.
                player.sendMessage(transConfig.getInspectorErrorCan_not_link_blacklisted_item());
                return;
            }
        }
        // The handler is synchronized on this listener because the one shared inspector is reset,
        // loaded and then read while the hover text is built. Without the lock, two chat threads
        // could put one player's item into another player's message.
        ItemStack itemStack = player.getInventory().getItemInMainHand();

        // 装载物品数据
        inspector.getIl().reset();
        inspector.setItemStack(itemStack);
        inspector.load();

        String itemRawName = inspector.getIl().getRawName();

        // With no raw name, no label can be built, so the handler returns before cancelling and
        // the message is sent unchanged.
        if (null == itemRawName) {
            return;
        }

        ComponentBuilder componentBuilder = new ComponentBuilder("");

        /**
         * 对聊天的预处理 prefix，suffix
         */
        String format = event.getFormat();

        // 最终拼合字符串
        String prefix = "";
        String suffix = "";

        // The prefix and suffix split works as in the inventory listener: the message placeholder
        // is refilled with the literal %2$s marker (or {iic_message} in a custom format), and the
        // text on either side becomes prefix and suffix.
        if (format.equals(Formatter.DEFAULT_BUKKIT_FORMAT)) {
            String formatString = String.format(event.getFormat(), player.getDisplayName(), "%2$s");
            String[] formatParts = formatString.split("%2\\$s");
            prefix = formatParts[0];
            suffix = (formatParts.length > 1) ? formatParts[1] : "";
        } else {
            String msg = Formatter.formatter(format, message, player);
            String messageIdentifier = "\\{iic_message}";
            if (msg.contains(message)) {
                msg = msg.replace(message, "");
            }
            String[] formatParts = msg.split(messageIdentifier);
            prefix = formatParts[0];
            suffix = (formatParts.length > 1) ? formatParts[1] : "";
        }
        // -- 对聊天的操作 --
        componentBuilder.append(prefix, ComponentBuilder.FormatRetention.ALL);

        // This match ignores case, while the contains check above does not, so a differently cased
        // identifier is linked only when an exact-case copy is also present. Every word, the last
        // one included, gets a trailing space before the suffix.
        String[] messageWords = message.split(" ");
        for (String m : messageWords) {
            if (!m.equalsIgnoreCase(chatConfig.getItemIdentifier())) {
                componentBuilder.append(m + " ", ComponentBuilder.FormatRetention.FORMATTING);
                continue;
            }
            insertHoverIcon(componentBuilder, " ");
        }
        componentBuilder.append(suffix, ComponentBuilder.FormatRetention.FORMATTING);
        event.setCancelled(true);
        for (Player onlinePlayer : event.getRecipients()) {
            onlinePlayer.spigot().sendMessage(componentBuilder.create());
        }
        return;

    }

    /**
     * Appends the label from the item format, with the raw name filling %s, and attaches hover
     * text joining name, enchantments, lore, armory info and potion; lore and armory info become
     * empty text when null.
     */
    private void insertHoverIcon(ComponentBuilder componentBuilder, String space) {
        componentBuilder.append(
                String.format(chatConfig.getItemFormat(), inspector.getIl().getRawName()) + space).event(
                        new HoverEvent(
                                HoverEvent.Action.SHOW_TEXT,
                                new ComponentBuilder(
                                        inspector.getIl().getName() +
                                                inspector.getIl().getEnchantments() +
                                                (null == inspector.getIl().getLore() ? "" : inspector.getIl().getLore()) +
                                                (null == inspector.getIl().getArmoryInfo() ? "" : inspector.getIl().getArmoryInfo()) +
                                                inspector.getIl().getPotion()).create()));
    }

}
