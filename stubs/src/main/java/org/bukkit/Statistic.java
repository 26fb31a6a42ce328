/*
 * Stand-in for the Bukkit API's Statistic (not the real API): the one statistic this project reads.
 */
package org.bukkit;

public enum Statistic {
    /**
     * Despite its name, counted in ticks (20 a second).
     */
    PLAY_ONE_MINUTE
}
