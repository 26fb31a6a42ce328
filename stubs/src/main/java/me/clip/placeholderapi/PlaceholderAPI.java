/*
 * Stand-in for PlaceholderAPI (not the real plug-in), which counts as installed on the stand-in
 * server: the registered identifiers and the replacing of their placeholders.
 */
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class PlaceholderAPI {

    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]*)%");
    private static final Map<String, EZPlaceholderHook> HOOKS = new HashMap<>();

    private PlaceholderAPI() {
    }

    /**
     * False when the identifier is taken already.
     */
    public static boolean registerPlaceholderHook(String identifier, EZPlaceholderHook hook) {
        return HOOKS.putIfAbsent(identifier, hook) == null;
    }

    /**
     * Replaces each %IDENTIFIER_PARAMS% of a registered identifier with its hook's answer for the
     * player (one that answers null is left as it is), then translates '&' colour codes.
     */
    public static String setPlaceholders(Player player, String text) {
        final Matcher matcher = PLACEHOLDER.matcher(text);
        final StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            final EZPlaceholderHook hook = HOOKS.get(matcher.group(1));
            final String value = hook == null ? null : hook.onPlaceholderRequest(player, matcher.group(2));
            matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? matcher.group() : value));
        }
        matcher.appendTail(result);
        return ChatColor.translateAlternateColorCodes('&', result.toString());
    }
}
