/*
 * Storage contract for loading and saving a player's reputation record.
 */
package me.lanmezo.reputation.playerdata;

import org.bukkit.entity.Player;

public interface Database {
    PlayerData loadPlayerData(Player player);

    void savePlayerData(PlayerData playerData);
}
