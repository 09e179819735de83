// Stand-in for the Minecraft server: an online player. What reaches the player's client (messages with their hover
// and click events, sounds, opened inventories) is printed and kept, as a CommandSender does.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public class Player extends CommandSender implements InventoryHolder {
    private final UUID uniqueId;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Set<String> permissions = new HashSet<>();
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
    private final Location location = new Location();
    private final Spigot spigot = new Spigot();
    private InventoryView openInventory;

    public Player(String name, UUID uniqueId) {
        super(name);
        this.uniqueId = uniqueId;
        this.openInventory = new InventoryView(new Inventory(this, 5, "Crafting"), inventory);
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Always the name here; a real player's display name can be set to differ.
     */
    public String getDisplayName() {
        return getName();
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Only names passed to addPermission count; Bukkit also falls back to a permission's default,
     * so an operator can pass without a grant.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    /** The stand-in's grant of a permission (a real server has permission plug-ins for this). */
    public void addPermission(String name) {
        permissions.add(name);
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Location, volume and pitch are ignored; only the sound is recorded.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("sound " + sound);
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory, this.inventory);
        receive("opens " + inventory);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    /**
     * Empty here; Bukkit resends the inventory to the client.
     */
    public void updateInventory() {
    }

    public void setMetadata(String key, MetadataValue value) {
        removeMetadata(key, value.getOwningPlugin());
        metadata.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public List<MetadataValue> getMetadata(String key) {
        return new ArrayList<>(metadata.getOrDefault(key, new ArrayList<>()));
    }

    public void removeMetadata(String key, Plugin owningPlugin) {
        metadata.getOrDefault(key, new ArrayList<>()).removeIf(value -> value.getOwningPlugin() == owningPlugin);
    }

    public Spigot spigot() {
        return spigot;
    }

    public class Spigot {
        /** Prints the text, then each run of parts that carries a hover or click event, with that event. */
        public void sendMessage(BaseComponent... components) {
            List<String[]> runs = new ArrayList<>();
            for (BaseComponent component : components) {
                String events = (null == component.getHoverEvent() ? "" : " hover: " + TextComponent.toPlainText(component.getHoverEvent().getValue()).replace("\n", " | "))
                        + (null == component.getClickEvent() ? "" : " click: " + component.getClickEvent().getValue());
                if (runs.isEmpty() || !runs.get(runs.size() - 1)[1].equals(events)) {
                    runs.add(new String[] {"", events});
                }
                runs.get(runs.size() - 1)[0] += component.toPlainText();
            }
            StringBuilder line = new StringBuilder(BaseComponent.toPlainText(components));
            for (String[] run : runs) {
                if (!run[1].isEmpty()) {
                    line.append("\n    \"").append(run[0]).append('"').append(run[1]);
                }
            }
            receive(line.toString());
        }
    }
}
