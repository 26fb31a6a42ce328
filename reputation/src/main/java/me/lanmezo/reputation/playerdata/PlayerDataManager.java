/*
 * Keeps an in-memory PlayerData for each loaded player and moves it between memory and the chosen
 * storage backend. Records are loaded for players already online at construction and on each join.
 * They are saved and dropped on quit, and saved for everyone still online on disable, which then
 * closes the MySQL pool.
 */
package me.lanmezo.reputation.playerdata;

import java.util.ArrayList;
import java.util.List;

import me.lanmezo.reputation.Reputation;
import me.lanmezo.reputation.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerDataManager implements Listener {
    private final Database database;

    private final List<PlayerData> playerDataList = new ArrayList<>();

    public PlayerDataManager(Reputation plugin) {
        // Only "YAML", in any letter case, selects file storage; any other value selects MySQL.
        this.database = Config.STORAGE_TYPE.getValue().equalsIgnoreCase("YAML")
                ? new YAMLDatabase(plugin)
                : new MySQLDatabase();
        // Players already online at construction fire no join event, so they are loaded here.
        load();
    }

    private void load() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            playerDataList.add(database.loadPlayerData(player));
        }
    }

    public void disable() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            database.savePlayerData(getPlayerData(player));
        }
        // The pool is closed only after the saves above, which need its connections.
        if (database instanceof MySQLDatabase) {
            ((MySQLDatabase) database).getHikari().close();
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // If loading throws, nothing is added, and getPlayerData returns null for that player.
        playerDataList.add(database.loadPlayerData(event.getPlayer()));
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        final PlayerData playerData = getPlayerData(event.getPlayer());
        // The record is dropped from memory before it is written, so a rejoin reloads it from
        // storage.
        playerDataList.remove(playerData);
        database.savePlayerData(playerData);
    }

    public PlayerData getPlayerData(Player player) {
        // Linear search by UUID; returns null when the player has no loaded record.
        for (PlayerData playerData : playerDataList) {
            if (playerData.getUUID().equals(player.getUniqueId())) {
                return playerData;
            }
        }
        return null;
    }

    public List<PlayerData> getPlayerDataList() {
        return playerDataList;
    }
}
