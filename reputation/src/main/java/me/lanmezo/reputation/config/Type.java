/*
 * Maps each supported kind of config value to a type-checked reader and a default. getObject
 * returns the value at a path only when it has the expected kind, and null otherwise, which Config
 * treats as invalid and answers with a fallback.
 */
package me.lanmezo.reputation.config;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

enum Type {

    STRING("null"),
    INTEGER(0),
    DOUBLE(0.0),
    BOOLEAN(false),
    SECTION(new YamlConfiguration());

    /**
     * Used by getDefault when the bundled config lacks the key; SECTION's default is one empty
     * YamlConfiguration shared by every SECTION key.
     */
    private final Object def;

    Type(Object def) {
        this.def = def;
    }

    Object getObject(FileConfiguration configLoader, String path) {
        // A nested section never counts as a scalar, so a key holding a map yields null for every
        // type except SECTION.
        if (this != SECTION && configLoader.isConfigurationSection(path)) {
            return null;
        }

        // Arrow cases do not fall through, so a failed kind check leaves the switch and reaches
        // the final null.
        switch (this) {
            // No kind check here, so STRING accepts whatever getString returns for the path.
            case STRING -> {
                return configLoader.getString(path);
            }
            case INTEGER -> {
                if (configLoader.isInt(path)) {
                    return configLoader.getInt(path);
                }
            }
            case DOUBLE -> {
                if (configLoader.isDouble(path) || configLoader.isInt(path)) {
                    // YAML parse any decimal numbers as DOUBLE by default,
                    // and isDouble() will return false if the value is an integer.
                    // So have to manually check if the value is an integer.
                    return configLoader.getDouble(path);
                }
            }
            case BOOLEAN -> {
                if (configLoader.isBoolean(path)) {
                    return configLoader.getBoolean(path);
                }
            }
            case SECTION -> {
                if (configLoader.isConfigurationSection(path)) {
                    return configLoader.getConfigurationSection(path);
                }
            }
        }
        return null;
    }

    Object getDefault() {
        return this.def;
    }

}
