/*
 * Bukkit plugin entry point that, on enable, creates the config, language and player-data
 * managers, registers the player-data manager as an event listener, and registers the reputation
 * command. It reports two bStats charts: a times-checked count taken from the command, and
 * good/bad totals summed over the player data. A PlaceholderAPI hook under "reputation" answers
 * "good" and "bad" for a player.
 */
package me.lanmezo.reputation;

import java.util.HashMap;
import java.util.Map;

import me.clip.placeholderapi.external.EZPlaceholderHook;
import me.lanmezo.reputation.acf.commands.BukkitCommandManager;
import me.lanmezo.reputation.bstats.bukkit.Metrics;
import me.lanmezo.reputation.config.ConfigManager;
import me.lanmezo.reputation.lang.LangManager;
import me.lanmezo.reputation.playerdata.PlayerData;
import me.lanmezo.reputation.playerdata.PlayerDataManager;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Reputation extends JavaPlugin {

    private ConfigManager configManager;
    private LangManager langManager;
    private PlayerDataManager playerDataManager;
    private ReputationCommand reputationCommand;

    @Override
    public void onEnable() {
        this.configManager = new ConfigManager(this);
        this.langManager = new LangManager(this);
        this.playerDataManager = new PlayerDataManager(this);
        getServer().getPluginManager().registerEvents(playerDataManager, this);

        reputationCommand = new ReputationCommand(this);
        new BukkitCommandManager(this).registerCommand(reputationCommand);

        Metrics metrics = new Metrics(this);
        metrics.addCustomChart(new Metrics.SingleLineChart("times_checked", reputationCommand::getTimesChecked));
        metrics.addCustomChart(new Metrics.AdvancedPie("good_bad", () -> {
            Map<String, Integer> valueMap = new HashMap<>();

            int good = 0;
            int bad = 0;
            // Totals are recomputed each time the chart is sampled. For example, two players with
            // good 3 and 1 and bad 0 and 2 give Good=4 and Bad=2.
            for (PlayerData playerData : this.playerDataManager.getPlayerDataList()) {
                good += playerData.getGood();
                bad += playerData.getBad();
            }

            valueMap.put("Good", good);
            valueMap.put("Bad", bad);

            return valueMap;
        }));

        new EZPlaceholderHook(this, "reputation") {
            @Override
            public String onPlaceholderRequest(Player player, String identifier) {
                // A null player returns an empty string before any player-data lookup happens.
                if (player == null) {
                    return "";
                }

                // Identifiers match case-insensitively, so "GOOD" also works. Any other identifier
                // falls through to an empty string.
                if (identifier.equalsIgnoreCase("good")) {
                    return String.valueOf(playerDataManager.getPlayerData(player).getGood());
                }

                if (identifier.equalsIgnoreCase("bad")) {
                    return String.valueOf(playerDataManager.getPlayerData(player).getBad());
                }

                return "";
            }
        }.hook();
    }

    @Override
    public void onDisable() {
        // Player data is the only manager given a shutdown call here.
        playerDataManager.disable();
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public LangManager getLangManager() {
        return langManager;
    }

    public PlayerDataManager getPlayerDataManager() {
        return playerDataManager;
    }
}
