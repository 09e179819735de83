/*
 * Holds the chat feature's settings as plain fields whose initial values act as defaults.
 * PersistenceJavaPlugin.initialiseConfigs reads every getter and stores its value under a key
 * built from the class and getter names when that key is absent. It then pushes the stored value
 * back through the matching setter, so each getter/setter pair must keep the same suffix.
 */
package dev.dornevan.iteminchatfree.configuration;

import dev.dornevan.persist.configuration.AbstractConfiguration;
import dev.dornevan.persist.configuration.Configuration;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * @package dev.dornevan.iteminchatfree.configuration
 * <p>
 *     Chat configuration
 * </p>
 */
public class ChatConfiguration extends AbstractConfiguration implements Configuration {
    /**
     * Loaded under key chat.enabled: the namespace is the lowercased class name minus
     * "configuration", and isEnabled loses its "is" prefix.
     */
    private boolean enabled = true;
    /**
     * Key chat.format.care, from isFormatCare split before each capital letter.
     */
    private boolean formatCare = true;
    private boolean notifyEnabled = true;
    private String notifyIdentifierEveryone = "@";
    /**
     * Empty by default, and written out as an empty string when the key is missing.
     */
    private String notifyIdentifierPlayer = "";
    private boolean notifyTagSoundEnabled = true;
    /**
     * Stored as a plain name string, not a sound object; key chat.notify.tag.sound.type.
     */
    private String notifyTagSoundType = "BLOCK_ANVIL_HIT";
    private boolean notifyJoinSoundEnabled = true;
    private String notifyJoinSoundType = "BLOCK_ANVIL_HIT";
    private String notifyTagEveryone = "everyone";
    private boolean permissionRequired = false;
    private String itemIdentifier = "[item]";
    /**
     * Holds one %s placeholder between §-prefixed formatting codes; key chat.item.format.
     */
    private String itemFormat = "§7<§6%s§7>§r";
    private boolean itemWhitelistEnabled = false;
    /**
     * Starts as an empty mutable list, and the getter returns this same instance, so callers that
     * add to it change the settings directly.
     */
    private List<String> itemWhitelistExclude = new ArrayList<>();

    /**
     * Key chat.inventoy.identifier, spelled as in getInventoyIdentifier; renaming the getter
     * changes the key, and setInventoyIdentifier must be renamed with it or the stored value is no
     * longer loaded back.
     */
    private String inventoyIdentifier = "[inventory]";
    private String inventoryFormat = "§7<§6%s's Inventory§7>§r";

    /**
     * The file name and plugin go to AbstractConfiguration; the field defaults are assigned once
     * that constructor returns, so they exist before initialiseConfigs reads them.
     */
    public ChatConfiguration(String configFileName, Plugin plugin) {
        super(configFileName, plugin);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isFormatCare() {
        return formatCare;
    }

    public void setFormatCare(boolean formatCare) {
        this.formatCare = formatCare;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    public String getNotifyIdentifierEveryone() {
        return notifyIdentifierEveryone;
    }

    public void setNotifyIdentifierEveryone(String notifyIdentifierEveryone) {
        this.notifyIdentifierEveryone = notifyIdentifierEveryone;
    }

    public String getNotifyIdentifierPlayer() {
        return notifyIdentifierPlayer;
    }

    public void setNotifyIdentifierPlayer(String notifyIdentifierPlayer) {
        this.notifyIdentifierPlayer = notifyIdentifierPlayer;
    }

    public boolean isNotifyTagSoundEnabled() {
        return notifyTagSoundEnabled;
    }

    public void setNotifyTagSoundEnabled(boolean notifyTagSoundEnabled) {
        this.notifyTagSoundEnabled = notifyTagSoundEnabled;
    }

    public String getNotifyTagSoundType() {
        return notifyTagSoundType;
    }

    public void setNotifyTagSoundType(String notifyTagSoundType) {
        this.notifyTagSoundType = notifyTagSoundType;
    }

    public boolean isNotifyJoinSoundEnabled() {
        return notifyJoinSoundEnabled;
    }

    public void setNotifyJoinSoundEnabled(boolean notifyJoinSoundEnabled) {
        this.notifyJoinSoundEnabled = notifyJoinSoundEnabled;
    }

    public String getNotifyJoinSoundType() {
        return notifyJoinSoundType;
    }

    public void setNotifyJoinSoundType(String notifyJoinSoundType) {
        this.notifyJoinSoundType = notifyJoinSoundType;
    }

    public String getNotifyTagEveryone() {
        return notifyTagEveryone;
    }

    public void setNotifyTagEveryone(String notifyTagEveryone) {
        this.notifyTagEveryone = notifyTagEveryone;
    }

    public boolean isPermissionRequired() {
        return permissionRequired;
    }

    public void setPermissionRequired(boolean permissionRequired) {
        this.permissionRequired = permissionRequired;
    }

    public String getItemIdentifier() {
        return itemIdentifier;
    }

    public void setItemIdentifier(String itemIdentifier) {
        this.itemIdentifier = itemIdentifier;
    }

    public String getItemFormat() {
        return itemFormat;
    }

    public void setItemFormat(String itemFormat) {
        this.itemFormat = itemFormat;
    }

    public boolean isItemWhitelistEnabled() {
        return itemWhitelistEnabled;
    }

    public void setItemWhitelistEnabled(boolean itemWhitelistEnabled) {
        this.itemWhitelistEnabled = itemWhitelistEnabled;
    }

    public List<String> getItemWhitelistExclude() {
        return itemWhitelistExclude;
    }

    /**
     * initialiseConfigs calls this with whatever config.get returns for
     * chat.item.whitelist.exclude, so after loading the list here is the stored one.
     */
    public void setItemWhitelistExclude(List<String> itemWhitelistExclude) {
        this.itemWhitelistExclude = itemWhitelistExclude;
    }

    public String getInventoyIdentifier() {
        return inventoyIdentifier;
    }

    public void setInventoyIdentifier(String inventoyIdentifier) {
        this.inventoyIdentifier = inventoyIdentifier;
    }

    public String getInventoryFormat() {
        return inventoryFormat;
    }

    public void setInventoryFormat(String inventoryFormat) {
        this.inventoryFormat = inventoryFormat;
    }
}
