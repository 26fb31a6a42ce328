/*
 * Saves a YAML configuration to a file and prints any failure instead of throwing, so callers
 * carry on.
 */
package me.lanmezo.reputation.util;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public class FileUtil {

    private FileUtil() {
    }

    public static void saveFile(FileConfiguration loader, File file) {
        try {
            loader.save(file);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
