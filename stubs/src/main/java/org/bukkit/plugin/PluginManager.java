// Stand-in for the Minecraft server: enables and disables plug-ins and passes events to their @EventHandler methods,
// by priority, in the order they were registered.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    public List<JavaPlugin> getPlugins() {
        return new ArrayList<>(plugins);
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugins.add(plugin);
        plugin.setEnabled(true);
        try {
            // Only RuntimeException is caught here; Bukkit's loader catches any Throwable from
            // onEnable.
            plugin.onEnable();
        } catch (RuntimeException e) {
            System.out.println("Error occurred while enabling " + plugin.getName());
            e.printStackTrace(System.out);
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        JavaPlugin javaPlugin = (JavaPlugin) plugin;
        if (!javaPlugin.isEnabled()) {
            return;
        }
        System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
        javaPlugin.setEnabled(false);
        handlers.removeIf(handler -> handler.plugin == plugin);
        javaPlugin.onDisable();
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found here; Bukkit also registers declared non-public handlers.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler eventHandler = method.getAnnotation(EventHandler.class);
            // ignoreCancelled is not read, so handlers also get cancelled events; Bukkit skips
            // them for handlers that set it.
            if (null != eventHandler && method.getParameterCount() == 1) {
                handlers.add(new Handler(plugin, listener, method, eventHandler.priority()));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.priority));
    }

    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin.getName());
                (e.getCause() == null ? e : e.getCause()).printStackTrace(System.out);
            }
        }
    }

    private static final class Handler {
        private final Plugin plugin;
        private final Listener listener;
        private final Method method;
        private final EventPriority priority;

        private Handler(Plugin plugin, Listener listener, Method method, EventPriority priority) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.priority = priority;
        }
    }
}
