/*
 * Turns text into chat-ready strings. One path translates "&" color codes. The other, when the
 * PlaceholderAPI plugin is enabled and the sender is a player, fills placeholders instead. The
 * list versions apply the matching method to each line.
 */
package me.lanmezo.reputation.util;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StringUtil {
    /**
     * Checked once, when the class is first loaded.
     */
    private static final boolean PLACEHOLDER_API = Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI");

    private StringUtil() {
    }

    public static String format(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static String format(String text, CommandSender sender) {
        // On this branch only placeholders are filled; "&" codes are not translated here.
        if (PLACEHOLDER_API && sender instanceof Player) {
            return PlaceholderAPI.setPlaceholders((Player) sender, text);
        }
        return format(text);
    }

    public static List<String> format(List<String> list) {
        // A new list is built, so the input list is left unchanged.
        List<String> toReturn = new ArrayList<>();
        for (String text : list) toReturn.add(format(text));
        return toReturn;
    }

    public static List<String> format(List<String> list, CommandSender sender) {
        List<String> toReturn = new ArrayList<>();
        for (String text : list) toReturn.add(format(text, sender));
        return toReturn;
    }
}
