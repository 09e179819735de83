/*
 * Highlights chat tags in yellow and plays configured sounds. The everyone tag sounds for every
 * online player, a player tag sounds only for that player, and each join plays the join sound for
 * everyone online. Configured sound names must match a Sound constant exactly, or Sound.valueOf
 * throws.
 */
package dev.dornevan.iteminchatfree.Listener;

import dev.dornevan.iteminchatfree.configuration.ChatConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class NotifyListener implements Listener{

    private ChatConfiguration chatConfig;

    public NotifyListener(ChatConfiguration chatConfig){
        this.chatConfig = chatConfig;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerTagged(AsyncPlayerChatEvent event) {
        // At NORMAL priority this rewrite runs before the HIGHEST-priority item and inventory chat
        // listeners, so they receive the coloured text.
        String message = event.getMessage();
    
        // 检查消息中是否包含所有玩家的标签
        if (message.contains(chatConfig.getNotifyIdentifierEveryone() + chatConfig.getNotifyTagEveryone())) {
            // 修改消息内容以高亮显示标签
            message = message.replace(chatConfig.getNotifyIdentifierEveryone()+chatConfig.getNotifyTagEveryone(), 
            ChatColor.YELLOW + chatConfig.getNotifyIdentifierEveryone() + chatConfig.getNotifyTagEveryone() + ChatColor.WHITE);
            // 播放通知声音（如果配置了）
            if(chatConfig.isNotifyTagSoundEnabled()&& null!= chatConfig.getNotifyTagSoundType()){
                for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                    onlinePlayer.playSound(onlinePlayer.getLocation(),Sound.valueOf(chatConfig.getNotifyTagSoundType()), 1f, 1f);
                }
            }
        }
    
        // 遍历所有在线玩家，检查它们的标签是否在消息中
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            // A tag is the player identifier followed by the exact player name. When the
            // identifier is empty, the bare name matches and is shown with @, so hi Steve becomes
            // hi @Steve in yellow, followed by white.
            String pname = chatConfig.getNotifyIdentifierPlayer() + onlinePlayer.getName();
            if (!message.contains(pname)) {
                continue;
            }
            // 修改消息内容以高亮显示标签
            message = message.replace(pname,
            ChatColor.YELLOW + (chatConfig.getNotifyIdentifierPlayer().equals("") ? "@" : chatConfig.getNotifyIdentifierPlayer()) + onlinePlayer.getName() + ChatColor.WHITE);
            // 播放通知声音（如果配置了）
            if(chatConfig.isNotifyTagSoundEnabled()&& null!= chatConfig.getNotifyTagSoundType()){
                onlinePlayer.playSound(onlinePlayer.getLocation(), Sound.valueOf(chatConfig.getNotifyTagSoundType()), 1f, 1f);
            }
        }
        // The highlighted text is written back, so later listeners and the sent message use it.
        event.setMessage(message);
    
    }
    
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerJoin(PlayerJoinEvent event){
        // 向所有在线玩家播放加入提示音
        if(!chatConfig.isNotifyJoinSoundEnabled() ||  null == chatConfig.getNotifyJoinSoundType()){
            return;
        }
        
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            onlinePlayer.playSound(onlinePlayer.getLocation(), Sound.valueOf(chatConfig.getNotifyJoinSoundType()), 1f, 1f);
        }
    }

}
