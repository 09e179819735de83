// Stand-in for the Minecraft server: the attribute modifiers of a few items, the one table that every version's
// net.minecraft.server Item reads. Swords give attack damage and speed in the main hand, armour pieces armor and
// toughness in their slot, under that slot's modifier uuid; the amounts and uuids are the game's.
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

public final class ItemAttributes {
    private static final UUID ATTACK_DAMAGE = UUID.fromString("cb3f55d3-645c-4f38-a497-9c13a33db5cf");
    private static final UUID ATTACK_SPEED = UUID.fromString("fa233e1c-4180-4865-b01b-bcce9785aca3");
    // armour modifiers: one uuid per slot
    private static final Map<String, UUID> ARMOR = new HashMap<>();
    // material -> slot, attack damage or armor, attack speed or armor toughness
    private static final Map<String, Object[]> TABLE = new HashMap<>();

    static {
        ARMOR.put("FEET", UUID.fromString("845db27c-c624-495f-8c9f-6020a9a58b6b"));
        ARMOR.put("LEGS", UUID.fromString("d8499b04-0e66-4726-ab29-64469d734e0d"));
        ARMOR.put("CHEST", UUID.fromString("9f3d476d-c118-4544-8365-64846904b48e"));
        ARMOR.put("HEAD", UUID.fromString("2ad3f246-fee1-4e67-b886-69fd380bb150"));
        TABLE.put("WOODEN_SWORD", new Object[] {"MAINHAND", 3.0, -2.4});
        TABLE.put("IRON_SWORD", new Object[] {"MAINHAND", 5.0, -2.4});
        TABLE.put("DIAMOND_SWORD", new Object[] {"MAINHAND", 6.0, -2.4});
        TABLE.put("DIAMOND_HELMET", new Object[] {"HEAD", 3.0, 2.0});
        TABLE.put("DIAMOND_CHESTPLATE", new Object[] {"CHEST", 8.0, 2.0});
        TABLE.put("DIAMOND_LEGGINGS", new Object[] {"LEGS", 6.0, 2.0});
        TABLE.put("DIAMOND_BOOTS", new Object[] {"FEET", 3.0, 2.0});
    }

    private ItemAttributes() {
    }

    /** Creates a version's attribute modifier from its uuid, name and amount. */
    public interface ModifierFactory<M> {
        M create(UUID id, String name, double amount);
    }

    public static <M> Multimap<String, M> of(String material, String slot, ModifierFactory<M> factory) {
        Multimap<String, M> modifiers = ArrayListMultimap.create();
        Object[] row = TABLE.get(material);
        // Materials missing from this table, such as a stone sword or an axe, get no modifiers in
        // this stub, unlike the game, which gives them their own.
        if (null == row || !row[0].equals(slot)) {
            return modifiers;
        }
        if (slot.equals("MAINHAND")) {
            modifiers.put("generic.attackDamage", factory.create(ATTACK_DAMAGE, "Weapon modifier", (double) row[1]));
            modifiers.put("generic.attackSpeed", factory.create(ATTACK_SPEED, "Weapon modifier", (double) row[2]));
        } else {
            modifiers.put("generic.armor", factory.create(ARMOR.get(slot), "Armor modifier", (double) row[1]));
            modifiers.put("generic.armorToughness", factory.create(ARMOR.get(slot), "Armor toughness", (double) row[2]));
        }
        return modifiers;
    }
}
