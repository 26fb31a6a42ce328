/*
 * Logs each argument as a separate line through the server logger, with the plugin prefix, at
 * info, warning or severe level.
 */
package me.lanmezo.reputation.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;

public class ConsoleUtil {
    private static final String PREFIX = "[Reputation] ";

    private static final Logger LOGGER = Bukkit.getLogger();

    public static void info(Object... objects) {
        log(Level.INFO, objects);
    }

    public static void warning(Object... objects) {
        log(Level.WARNING, objects);
    }

    public static void severe(Object... objects) {
        log(Level.SEVERE, objects);
    }

    private static void log(Level level, Object... objects) {
        for (Object object : objects) {
            // Each argument is turned into text with toString.
            LOGGER.log(level, PREFIX + object.toString());
        }
    }
}
