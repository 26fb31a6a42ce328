/*
 * Stand-in for the Bukkit API's PluginManager (not the real API): the enabled plug-ins and the
 * registered listeners of the stand-in server. PlaceholderAPI counts as installed and enabled.
 */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * A plug-in whose onEnable throws is logged and not enabled.
     */
    public void enablePlugin(JavaPlugin plugin) {
        Bukkit.getLogger().info("Enabling " + plugin.getName());
        try {
            plugin.onEnable();
            this.plugins.add(plugin);
        } catch (Throwable ex) {
            Bukkit.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), ex);
        }
    }

    /**
     * Disables the enabled plug-ins, the last enabled first.
     */
    public void disablePlugins() {
        for (int i = this.plugins.size() - 1; i >= 0; i--) {
            final JavaPlugin plugin = this.plugins.remove(i);
            Bukkit.getLogger().info("Disabling " + plugin.getName());
            try {
                plugin.onDisable();
            } catch (Throwable ex) {
                Bukkit.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), ex);
            }
        }
    }

    public boolean isPluginEnabled(String name) {
        return name.equals("PlaceholderAPI") || this.plugins.stream().anyMatch(plugin -> plugin.getName().equals(name));
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        this.listeners.add(listener);
    }

    /**
     * Calls every @EventHandler method whose parameter takes this event.
     */
    public void callEvent(Object event) {
        for (Listener listener : this.listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException ex) {
                        Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(), ex);
                    }
                }
            }
        }
    }
}
