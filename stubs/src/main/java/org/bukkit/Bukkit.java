/*
 * Stand-in for the Bukkit API's Bukkit class (not the real API): static access to the stand-in
 * Server that is running. Only the members this project calls.
 */
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Server server;

    private Bukkit() {
    }

    public static Logger getLogger() {
        return server.getLogger();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    /**
     * The online player with this name in any case, or null.
     */
    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }
}
