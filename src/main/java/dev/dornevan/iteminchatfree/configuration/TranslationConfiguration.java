/*
 * Holds the player-facing message texts as fields whose initial values are the defaults.
 * PersistenceJavaPlugin.initialiseConfigs derives a key under the namespace translation from each
 * getter and writes the default when that key is absent. It then loads the stored text back
 * through the setter named set plus the same suffix.
 */
package dev.dornevan.iteminchatfree.configuration;

import dev.dornevan.persist.configuration.AbstractConfiguration;
import dev.dornevan.persist.configuration.Configuration;

import org.bukkit.plugin.Plugin;

/**
 * @package dev.dornevan.iteminchatfree.configuration
 * <p>
 *     Translations
 * </p>
 */
public class TranslationConfiguration extends AbstractConfiguration implements Configuration {

    /**
     * The getter suffix InspectorErrorNo_item_in_hands_to_link splits only before capitals, giving
     * key translation.inspector.error.no_item_in_hands_to_link; the underscores stay inside one
     * segment.
     */
    private String inspectorErrorNo_item_in_hands_to_link = "§cYou can not link air to the chat.";
    private String inspectorErrorCan_not_link_blacklisted_item = "§cCan not link a blacklisted item.";
    private String inspectorErrorNo_permission_to_link = "§cYou are not authorized to link items in the chat.";
    /**
     * Key translation.inspector.item.modifier_main_hand_text; the body, legs, feet and head texts
     * below follow the same pattern.
     */
    private String inspectorItemModifier_main_hand_text = "When in main hand";
    private String inspectorItemModifier_body_text = "When on body";
    private String inspectorItemModifier_legs_text = "When on legs";
    private String inspectorItemModifier_feet_text = "When on feet";
    private String inspectorItemModifier_head_text = "When on head";
    /**
     * Key translation.secure.mode.link.inventory.text; the single %s placeholder sits at the
     * start, ahead of the § formatting code.
     */
    private String secureModeLinkInventoryText = "%s §9linked inventory: ";
    private String secureModeLinkItemText = "%s §9linked item: ";
    /**
     * Key translation.inspector.error.no_text_message_defined.
     */
    private String inspectorErrorNo_text_message_defined = "§cYou can not attach at least a small message to your linked inventory or item.";

    /**
     * Field defaults are assigned once the AbstractConfiguration constructor returns, so they
     * exist before initialiseConfigs reads them.
     */
    public TranslationConfiguration(String configFileName, Plugin plugin) {
        super(configFileName, plugin);
    }

    /**
     * Getter and setter names must match the field suffix exactly, underscores and case included,
     * since initialiseConfigs finds the setter by building set plus the text after get.
     */
    public String getInspectorErrorNo_item_in_hands_to_link() {
        return inspectorErrorNo_item_in_hands_to_link;
    }

    public void setInspectorErrorNo_item_in_hands_to_link(String inspectorErrorNo_item_in_hands_to_link) {
        this.inspectorErrorNo_item_in_hands_to_link = inspectorErrorNo_item_in_hands_to_link;
    }

    /**
     * Key translation.inspector.error.can_not_link_blacklisted_item.
     */
    public String getInspectorErrorCan_not_link_blacklisted_item() {
        return inspectorErrorCan_not_link_blacklisted_item;
    }

    public void setInspectorErrorCan_not_link_blacklisted_item(String inspectorErrorCan_not_link_blacklisted_item) {
        this.inspectorErrorCan_not_link_blacklisted_item = inspectorErrorCan_not_link_blacklisted_item;
    }

    public String getInspectorErrorNo_permission_to_link() {
        return inspectorErrorNo_permission_to_link;
    }

    public void setInspectorErrorNo_permission_to_link(String inspectorErrorNo_permission_to_link) {
        this.inspectorErrorNo_permission_to_link = inspectorErrorNo_permission_to_link;
    }

    public String getInspectorItemModifier_main_hand_text() {
        return inspectorItemModifier_main_hand_text;
    }

    public void setInspectorItemModifier_main_hand_text(String inspectorItemModifier_main_hand_text) {
        this.inspectorItemModifier_main_hand_text = inspectorItemModifier_main_hand_text;
    }

    public String getInspectorItemModifier_body_text() {
        return inspectorItemModifier_body_text;
    }

    public void setInspectorItemModifier_body_text(String inspectorItemModifier_body_text) {
        this.inspectorItemModifier_body_text = inspectorItemModifier_body_text;
    }

    public String getInspectorItemModifier_legs_text() {
        return inspectorItemModifier_legs_text;
    }

    public void setInspectorItemModifier_legs_text(String inspectorItemModifier_legs_text) {
        this.inspectorItemModifier_legs_text = inspectorItemModifier_legs_text;
    }

    public String getInspectorItemModifier_feet_text() {
        return inspectorItemModifier_feet_text;
    }

    public void setInspectorItemModifier_feet_text(String inspectorItemModifier_feet_text) {
        this.inspectorItemModifier_feet_text = inspectorItemModifier_feet_text;
    }

    public String getInspectorItemModifier_head_text() {
        return inspectorItemModifier_head_text;
    }

    public void setInspectorItemModifier_head_text(String inspectorItemModifier_head_text) {
        this.inspectorItemModifier_head_text = inspectorItemModifier_head_text;
    }

    /**
     * Renaming this getter moves the key, so a value stored under the old key is no longer read
     * and the default is written under the new one.
     */
    public String getSecureModeLinkInventoryText() {
        return secureModeLinkInventoryText;
    }

    public void setSecureModeLinkInventoryText(String secureModeLinkInventoryText) {
        this.secureModeLinkInventoryText = secureModeLinkInventoryText;
    }

    public String getSecureModeLinkItemText() {
        return secureModeLinkItemText;
    }

    public void setSecureModeLinkItemText(String secureModeLinkItemText) {
        this.secureModeLinkItemText = secureModeLinkItemText;
    }

    public String getInspectorErrorNo_text_message_defined() {
        return inspectorErrorNo_text_message_defined;
    }

    public void setInspectorErrorNo_text_message_defined(String inspectorErrorNo_text_message_defined) {
        this.inspectorErrorNo_text_message_defined = inspectorErrorNo_text_message_defined;
    }
}
