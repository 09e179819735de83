/*
 * Turns a chat message containing the inventory identifier into a rebuilt chat line where that
 * word becomes a clickable link, and keeps the copied inventory behind the link read-only. The
 * chat handler copies the sender's inventory into a 54-slot chest owned by InventoryChatHolder and
 * fills empty slots with glass panes. It stores that copy as player metadata, then cancels the
 * event and sends the rebuilt components to each recipient itself. The four inventory handlers
 * cancel clicks, drags and item moves that touch an InventoryChatHolder view.
 */
package dev.dornevan.iteminchatfree.Listener;

import dev.dornevan.iteminchatfree.Holder.InventoryChatHolder;
import dev.dornevan.iteminchatfree.Inspector.Inspector;
import dev.dornevan.iteminchatfree.ItemInChatPlugin;
import dev.dornevan.iteminchatfree.Utils.Formatter;
import dev.dornevan.iteminchatfree.configuration.ChatConfiguration;
import dev.dornevan.iteminchatfree.configuration.TranslationConfiguration;
import dev.dornevan.persist.metadata.MetaDataHandler;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class AsyncInventoryChatListener implements Listener {

    private ChatConfiguration chatConfig;
    private TranslationConfiguration transConfig;
    private ItemInChatPlugin plugin;
    private Inspector inspector;

    public AsyncInventoryChatListener(
            Inspector inspector,
            ChatConfiguration chatConfig,
            TranslationConfiguration transConfig,
            ItemInChatPlugin plugin) {
        this.plugin = plugin;
        this.chatConfig = chatConfig;
        this.transConfig = transConfig;
        this.inspector = inspector;
    }

    /**
     * 聊天监听器，不提供过滤功能，请自行确定是否包含该功能
     *
     * @param event
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onAsyncInventoryOperator(AsyncPlayerChatEvent event) {

        // When format care is on, a message that another listener has already cancelled is left
        // alone; at HIGHEST priority this handler runs after lower-priority listeners have
        // decided.
        if (chatConfig.isFormatCare()) {
            if (event.isCancelled()) {
                return;
            }
        }

        String message = event.getMessage();
        String identifier = chatConfig.getInventoyIdentifier();

        // A message that is only the identifier has no text around the link, so it is cancelled
        // and the sender gets an error instead.
        if (message.equals(identifier)) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(transConfig.getInspectorErrorNo_text_message_defined());
            return;
        }

        // 没有标记，跳出返回
        if (!message.contains(identifier)) {
            return;
        }

        // 这里取消事件，防止频道发送
        event.setCancelled(true);

        Player player = event.getPlayer();

        // The event is already cancelled here, so a sender without permission loses the whole
        // message, not just the link.
        if (chatConfig.isPermissionRequired()) {
            if (!player.hasPermission(ItemInChatPlugin.PERM_ITEMINCHAT_SEND_INVENTORY)) {
                player.sendMessage(transConfig.getInspectorErrorNo_permission_to_link());
                return;
            }
        }

        PlayerInventory inventory = player.getInventory();

        // Drops the copy from any earlier message, so the one stored below replaces it.
        if (null != MetaDataHandler.get(plugin, player, ItemInChatPlugin.METADATA_KEY_COPIED_PLAYER_INVENTORY)) {
            player.removeMetadata(ItemInChatPlugin.METADATA_KEY_COPIED_PLAYER_INVENTORY, plugin);
        }

        /**
         * 对聊天的预处理 prefix，suffix
         */
        String format = event.getFormat();

        // 最终拼合字符串
        String prefix = "";
        String suffix = "";

        // The message placeholder is refilled with the literal marker %2$s and the result is split
        // on that marker. For a format like <%1$s> %2$s and display name Alex, the result <Alex>
        // %2$s splits into just <Alex> followed by a space, because split drops the trailing empty
        // piece, so the suffix stays empty.
        if (format.equals(Formatter.DEFAULT_BUKKIT_FORMAT)) {
            String formatString = String.format(event.getFormat(), player.getDisplayName(), "%2$s");
            String[] formatParts = formatString.split("%2\\$s");
            prefix = formatParts[0];
            suffix = (formatParts.length > 1) ? formatParts[1] : "";
        } else {
            String msg = Formatter.formatter(format, message, player);
            // The raw message is removed first so its words do not appear twice, since they are
            // rebuilt below. Text before the first {iic_message} marker becomes the prefix and
            // text after it the suffix; without a marker, the whole string is the prefix.
            String messageIdentifier = "\\{iic_message}";
            if (msg.contains(message)) {
                msg = msg.replace(message, "");
            }
            String[] formatParts = msg.split(messageIdentifier);
            prefix = formatParts[0];
            suffix = (formatParts.length > 1) ? formatParts[1] : "";
        }

        /**
         * 生成物品栏：复制背包内容到54格箱子界面，空格用白色玻璃板填充
         */
        Inventory subInv = Bukkit.createInventory(
                new InventoryChatHolder(),
                54,
                player.getDisplayName() + "'s Inventory");
        // Contents fill the slots from index 0 upwards. The loop below then walks all 54 slots,
        // with subI as the slot index, and puts one pane in each empty or air slot, including
        // slots past the copied contents.
        subInv.setContents(inventory.getContents());
        int subI = 0;
        // 1.13 之前白色玻璃板为 STAINED_GLASS_PANE（数据值 0），且没有 VOID_AIR
        Material pane = Material.getMaterial("WHITE_STAINED_GLASS_PANE");
        if (null == pane) {
            pane = Material.getMaterial("STAINED_GLASS_PANE");
        }
        for (ItemStack subIs : subInv.getContents()) {
            if (null == subIs ||
                    subIs.getType().equals(Material.AIR) ||
                    subIs.getType().name().equals("VOID_AIR")) {
                subInv.setItem(subI, new ItemStack(pane, 1));
                subI++;
            } else {
                subI++;
            }
        }
        // 保存玩家复制的对象
        MetaDataHandler.set(plugin, player, ItemInChatPlugin.METADATA_KEY_COPIED_PLAYER_INVENTORY, subInv);
        // Because the split is on single spaces, only a whole word equal to the identifier becomes
        // a link. For example, with identifier [inv], look [inv] now yields three words: look and
        // [inv] get a trailing space, now gets none, and [inv]! would stay plain text.
        String[] messageParts = event.getMessage().split(" ");
        ComponentBuilder componentBuilder = new ComponentBuilder("");
        // ALL carries the prefix's formatting forward; the later FORMATTING appends keep
        // formatting but drop click events, so only the link word is clickable.
        componentBuilder.append(prefix, ComponentBuilder.FormatRetention.ALL);
        // 最后一个词后不加空格
        int messageSize = messageParts.length;
        int i = 0;
        for (String m : messageParts) {
            String space = " ";
            if (i >= messageSize - 1) {
                space = "";
            }
            i++;
            if (!m.equals(identifier)) {
                componentBuilder.append(m + space, ComponentBuilder.FormatRetention.FORMATTING);
                continue;
            } else {
                processMessage(componentBuilder, player, space);
                continue;
            }
        }
        componentBuilder.append(suffix, ComponentBuilder.FormatRetention.FORMATTING);
        // 取消事件执行
        event.setCancelled(true);
        // The cancelled event sends nothing itself, so each recipient gets the components
        // directly, and recipients removed by earlier listeners do not receive them.
        for (Player onlinePlayer : event.getRecipients()) {
            onlinePlayer.spigot().sendMessage(componentBuilder.create());
        }
        return;
    }

    /**
     * Appends the inventory label, built from the configured format with the sender's display
     * name, and attaches a click to that part that runs /inventorymirror with the sender's UUID.
     */
    private void processMessage(ComponentBuilder componentBuilder, Player player, String space) {
        componentBuilder.append(
                String.format(chatConfig.getInventoryFormat(), player.getDisplayName()) + space)
                .event(
                        new ClickEvent(ClickEvent.Action.RUN_COMMAND,
                                "/inventorymirror " + player.getUniqueId().toString()));
        return;
    }

    /**
     * 点击后触发事件
     * 
     * @param event
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onAsyncInventoryClick(InventoryClickEvent event) {

        // Cancels any click inside a copied view so items can't be taken out; clicks outside every
        // inventory give a null clicked inventory and are ignored.
        if (null == event.getClickedInventory()) {
            return;
        }

        InventoryHolder ih = event.getClickedInventory().getHolder();
        if (null == ih) {
            return;
        }

        // 当holder不是stack的holder时，退出
        if (!(ih instanceof InventoryChatHolder)) {
            return;
        }

        event.setCancelled(true);

    }

    /**
     * 打开复制的背包界面时，屏蔽对自身背包的点击
     * 
     * @param event
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onAsyncPlayerInventoryClick(InventoryClickEvent event) {
        // While the open top inventory is a copied view, clicks in the player's own inventory are
        // cancelled too, which stops shift-clicks from moving items into the copy.
        if (null == event.getClickedInventory()) {
            return;
        }

        InventoryHolder ih = event.getClickedInventory().getHolder();
        // 当持有人为null时候返回
        if (null == ih) {
            return;
        }

        // 当holder不是player的holder时，退出
        if (!(ih instanceof Player)) {
            return;
        }
        // 转了个player
        Player ihPlayer = (Player) ih;

        // 当持有人背包界面holder不是绑定的holder时，退出
        if (!(ihPlayer.getOpenInventory().getTopInventory().getHolder() instanceof InventoryChatHolder))
            return;

        // 关闭点击禁用触发事件
        event.setCancelled(true);
    }

    /**
     * Blocks automated transfers, such as from hoppers, whose destination is a copied view.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onAsyncInventoryMove(InventoryMoveItemEvent event) {

        // 跟踪转移对象
        InventoryHolder ih = event.getDestination().getHolder();

        // 当持有人为null时候返回
        if (null == ih) {
            return;
        }

        // 当holder不是stack的holder时，退出
        if (!(ih instanceof InventoryChatHolder)) {
            return;
        }

        event.setCancelled(true);

    }

    /*
     * 拖拽（快速分类）
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onAsyncInventoryDrag(InventoryDragEvent event) {

        // getInventory gives the top inventory of the view, so every drag made while a copied view
        // is open is cancelled, even one that lies wholly in the player's own inventory.
        InventoryHolder ih = event.getInventory().getHolder();

        // 当持有人为null时候返回
        if (null == ih) {
            return;
        }

        // 当holder不是stack的holder时，退出
        if (!(ih instanceof InventoryChatHolder)) {
            return;
        }

        event.setCancelled(true);

    }

}
