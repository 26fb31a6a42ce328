package me.lanmezo.reputation.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import me.lanmezo.reputation.Reputation;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

    private final Reputation plugin;

    /**
     * Writing the bundled config.yml also makes the data folder that the other files go in.
     */
    public ConfigManager(Reputation plugin) {
        this.plugin = plugin;
        plugin.saveDefaultConfig();
        loadConfig();
    }

    /**
     * Loads every Config from the data folder's config.yml, with the bundled one for fallbacks, and
     * reports the missing and invalid keys together.
     */
    public void loadConfig() {
        final FileConfiguration configLoader = YamlConfiguration.loadConfiguration(new File(this.plugin.getDataFolder(), "config.yml"));
        final FileConfiguration jarConfigLoader;
        try (Reader reader = new InputStreamReader(this.plugin.getResource("config.yml"), StandardCharsets.UTF_8)) {
            jarConfigLoader = YamlConfiguration.loadConfiguration(reader);
        } catch (IOException ex) {
            throw new IllegalStateException("Cannot read the bundled config.yml", ex);
        }

        final ConfigError configError = new ConfigError();
        for (Config<?> config : Config.values()) {
            config.load(configLoader, jarConfigLoader, configError);
        }
        configError.printErrorIfAny();
    }
}
