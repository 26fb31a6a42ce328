/*
 * Keeps reputation data in a data.yml file in the plugin folder, read once into memory at
 * construction. Each player is a top-level key holding a list of "giverUUID:TYPE" strings. Loading
 * reads from the in-memory copy, and each save replaces one player's list and rewrites the whole
 * file.
 */
package me.lanmezo.reputation.playerdata;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.lanmezo.reputation.Reputation;
import me.lanmezo.reputation.util.FileUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

class YAMLDatabase implements Database {
    private final File file;
    private FileConfiguration loader;

    YAMLDatabase(Reputation plugin) {
        this.file = new File(plugin.getDataFolder(), "data.yml");
        load();
    }

    private void load() {
        // An empty file is created if none exists; a failure is only printed, and
        // loadConfiguration still runs.
        if (!file.exists()) {
            try {
                Files.createFile(file.toPath());
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // Later loads read this copy, not the disk.
        this.loader = YamlConfiguration.loadConfiguration(file);
    }

    @Override
    public PlayerData loadPlayerData(Player player) {
        final Map<UUID, Type> receivedFromMap = new HashMap<>();
        if (loader.contains(player.getUniqueId().toString())) {
            // Each entry splits at the colon into the giver UUID and a type name, parsed
            // case-insensitively.
            for (String s : loader.getStringList(player.getUniqueId().toString())) {
                String[] split = s.split(":");
                receivedFromMap.put(UUID.fromString(split[0]), Type.getType(split[1]));
            }
        }
        return new PlayerData(player.getUniqueId(), receivedFromMap);
    }

    @Override
    public void savePlayerData(PlayerData playerData) {
        final List<String> receivedFromList = new ArrayList<>();
        for (Map.Entry<UUID, Type> entry : playerData.getReceivedFromMap().entrySet()) {
            receivedFromList.add(entry.getKey().toString() + ":" + entry.getValue().toString());
        }
        // An empty map writes an empty list, so the key stays present.
        this.loader.set(playerData.getUUID().toString(), receivedFromList);
        FileUtil.saveFile(loader, file);
    }
}
