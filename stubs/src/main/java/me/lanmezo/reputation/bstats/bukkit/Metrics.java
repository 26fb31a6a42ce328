/*
 * Stand-in for bStats 1 (Metrics for Bukkit), relocated to me.lanmezo.reputation.bstats (not the
 * real library). The bStats service is not rebuilt: a submission writes each chart's "id: value" to
 * the server log instead of sending it, on a daemon timer (first after 5 minutes, then every 30),
 * when submitData is called, and on the stand-in server's console line "metrics".
 */
package me.lanmezo.reputation.bstats.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    private final List<CustomChart> charts = new ArrayList<>();

    public Metrics(JavaPlugin plugin) {
        new Timer("Metrics", true).schedule(new TimerTask() {
            @Override
            public void run() {
                submitData();
            }
        }, 5 * 60 * 1000L, 30 * 60 * 1000L);
        plugin.getServer().registerCommand("metrics", (sender, args) -> submitData());
    }

    public void addCustomChart(CustomChart chart) {
        this.charts.add(chart);
    }

    /**
     * A chart whose value cannot be had is logged and left out.
     */
    public void submitData() {
        for (CustomChart chart : this.charts) {
            try {
                Bukkit.getLogger().info("[Metrics] " + chart.chartId + ": " + chart.value.call());
            } catch (Exception ex) {
                Bukkit.getLogger().log(Level.WARNING, "[Metrics] Failed to get data for custom chart with id " + chart.chartId, ex);
            }
        }
    }

    public abstract static class CustomChart {

        private final String chartId;
        private final Callable<?> value;

        CustomChart(String chartId, Callable<?> value) {
            this.chartId = chartId;
            this.value = value;
        }
    }

    public static class SingleLineChart extends CustomChart {

        public SingleLineChart(String chartId, Callable<Integer> callable) {
            super(chartId, callable);
        }
    }

    public static class AdvancedPie extends CustomChart {

        public AdvancedPie(String chartId, Callable<Map<String, Integer>> callable) {
            super(chartId, callable);
        }
    }
}
