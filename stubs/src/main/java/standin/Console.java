// Stand-in for the Minecraft server: its console. Starts a server of the given version (default v1_16_R3), loads
// the plug-in jar with plugins/<name>/ under the working directory as its data folder, then runs one line at a time
// from standard input:
//   join NAME | quit NAME | perm NAME PERMISSION | format FORMAT | chat NAME MESSAGE
//   give NAME MATERIAL [enchantment:level ...] [name=Display_name] [lore=First_line|Second_line] [potion=TYPE]
//   cmd NAME|console /COMMAND [ARGS] | click NAME top|bottom SLOT | drag NAME SLOT | hopper NAME | stop
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

public class Console {
    private final Server server;

    private Console(Server server) {
        this.server = server;
    }

    public static Console start(String version, File plugin, File workingDirectory) throws Exception {
        Server server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").getDeclaredConstructor().newInstance();
        Bukkit.setServer(server);
        System.out.println("Stand-in server " + version + " started");
        server.loadPlugin(plugin, new File(workingDirectory, "plugins"));
        return new Console(server);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.out.println("usage: java -jar standin-server-1.0-all.jar PLUGIN_JAR [VERSION, default v1_16_R3]");
            System.exit(2);
        }
        Console console = start(args.length > 1 ? args[1] : "v1_16_R3", new File(args[0]), new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); null != line && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                String report = console.execute(line.trim());
                if (null != report) {
                    System.out.println(report);
                }
            } catch (RuntimeException | LinkageError e) {
                e.printStackTrace(System.out);
            }
        }
        console.server.shutdown();
    }

    /** Runs one console line; returns what the console itself reports, or null. */
    public String execute(String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "":
                return null;
            case "join":
                server.join(words[1]);
                return null;
            case "quit":
                server.quit(words[1]);
                return null;
            case "perm":
                player(words[1]).addPermission(words[2]);
                return null;
            case "format":
                server.setChatFormat(line.substring("format ".length()));
                return null;
            case "chat":
                server.chat(player(words[1]), words[2]);
                return null;
            case "give":
                return give(player(words[1]), words[2].split(" "));
            case "cmd":
                CommandSender sender = words[1].equals("console") ? server.getConsoleSender() : player(words[1]);
                server.dispatchCommand(sender, words[2].startsWith("/") ? words[2].substring(1) : words[2]);
                return null;
            case "click":
                return click(player(words[1]), words[2].split(" ")[0], Integer.parseInt(words[2].split(" ")[1]));
            case "drag":
                return drag(player(words[1]), Integer.parseInt(words[2]));
            case "hopper":
                return hopper(player(words[1]));
            default:
                return "Unknown line: " + line;
        }
    }

    private Player player(String name) {
        Player player = server.getPlayerExact(name);
        if (null == player) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private String give(Player player, String[] words) {
        ItemStack item = new ItemStack(Material.valueOf(words[0].toUpperCase()), 1);
        // The stub hands back the item's own meta, so the setters below change the item at once;
        // Bukkit's getItemMeta returns a copy, which only takes effect after setItemMeta.
        ItemMeta meta = item.getItemMeta();
        for (String word : Arrays.copyOfRange(words, 1, words.length)) {
            String value = word.substring(word.indexOf('=') + 1).replace('_', ' ');
            if (word.startsWith("name=")) {
                meta.setDisplayName(value);
            } else if (word.startsWith("lore=")) {
                meta.setLore(Arrays.asList(value.split("\\|")));
            } else if (word.startsWith("potion=")) {
                ((PotionMeta) meta).setBasePotionData(new PotionData(PotionType.valueOf(word.substring(7).toUpperCase())));
            } else if (meta instanceof EnchantmentStorageMeta) {
                ((EnchantmentStorageMeta) meta).addStoredEnchant(enchantment(word.split(":")[0]), Integer.parseInt(word.split(":")[1]), true);
            } else {
                item.addUnsafeEnchantment(enchantment(word.split(":")[0]), Integer.parseInt(word.split(":")[1]));
            }
        }
        // Here addItem answers with a boolean; Bukkit's Inventory.addItem instead returns a map of
        // the stacks that did not fit, which is empty when everything was added.
        if (!player.getInventory().addItem(item)) {
            return player.getName() + "'s inventory is full";
        }
        return "Gave " + item + " to " + player.getName();
    }

    private Enchantment enchantment(String key) {
        for (Enchantment enchantment : Enchantment.values()) {
            if (enchantment.getKey().getKey().equalsIgnoreCase(key)) {
                return enchantment;
            }
        }
        throw new IllegalArgumentException("No enchantment " + key);
    }

    /** A left click: the slot's item and the cursor's swap places, unless a listener cancels it. */
    private String click(Player player, String where, int slot) {
        InventoryView view = player.getOpenInventory();
        Inventory clicked = where.equals("top") ? view.getTopInventory() : view.getBottomInventory();
        if (cancelled(new InventoryClickEvent(clicked))) {
            return player.getName() + "'s click on " + where + " slot " + slot + " was cancelled";
        }
        // In the game, a left click with the same item on the cursor and in the slot merges the
        // two stacks; here they always swap, whatever their types.
        ItemStack taken = clicked.getItem(slot);
        clicked.setItem(slot, view.getCursor());
        view.setCursor(taken);
        return player.getName() + " clicked " + where + " slot " + slot + " and holds " + (null == taken ? "nothing" : taken) + " on the cursor";
    }

    /** A drag of the cursor's item into a slot of the top inventory, unless a listener cancels it. */
    private String drag(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (cancelled(new InventoryDragEvent(view))) {
            return player.getName() + "'s drag into slot " + slot + " was cancelled";
        }
        if (null == view.getCursor()) {
            return player.getName() + " has nothing on the cursor to drag";
        }
        view.getTopInventory().setItem(slot, view.getCursor());
        view.setCursor(null);
        return player.getName() + " dragged " + view.getTopInventory().getItem(slot) + " into slot " + slot;
    }

    /** A hopper moving a stone into the top inventory the player has open, unless a listener cancels it. */
    private String hopper(Player player) {
        Inventory destination = player.getOpenInventory().getTopInventory();
        if (cancelled(new InventoryMoveItemEvent(destination))) {
            return "A hopper's move into " + player.getName() + "'s open inventory was cancelled";
        }
        return destination.addItem(new ItemStack(Material.STONE, 1))
                ? "A hopper moved STONE into " + player.getName() + "'s open inventory"
                : player.getName() + "'s open inventory has no room for the hopper's STONE";
    }

    private boolean cancelled(Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }
}
