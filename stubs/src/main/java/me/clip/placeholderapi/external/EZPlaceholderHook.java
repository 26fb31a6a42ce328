/*
 * Stand-in for PlaceholderAPI's EZPlaceholderHook (not the real plug-in): answers the placeholders
 * %IDENTIFIER_PARAMS% of one identifier once hooked.
 */
package me.clip.placeholderapi.external;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class EZPlaceholderHook {

    private final String identifier;

    public EZPlaceholderHook(JavaPlugin plugin, String identifier) {
        this.identifier = identifier;
    }

    /**
     * The text for %IDENTIFIER_PARAMS%, given PARAMS; null leaves the placeholder as it is.
     */
    public abstract String onPlaceholderRequest(Player player, String params);

    public boolean hook() {
        return PlaceholderAPI.registerPlaceholderHook(this.identifier, this);
    }
}
