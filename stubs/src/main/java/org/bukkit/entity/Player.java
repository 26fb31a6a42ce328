/*
 * Stand-in for the Bukkit API's Player (not the real API): a player online on the stand-in server.
 * Its messages are printed as "[NAME] text".
 */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final UUID uuid;
    private final int ticksPlayed;
    private boolean op;

    /**
     * The UUID is the offline-mode one for the name, so a player meets their data again after a
     * restart.
     */
    public Player(String name, int ticksPlayed) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.ticksPlayed = ticksPlayed;
    }

    public String getName() {
        return this.name;
    }

    public UUID getUniqueId() {
        return this.uuid;
    }

    /**
     * PLAY_ONE_MINUTE, the only statistic there is here: the ticks played so far.
     */
    public int getStatistic(Statistic statistic) {
        return this.ticksPlayed;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * An operator has every permission, any other player none.
     */
    @Override
    public boolean hasPermission(String permission) {
        return this.op;
    }

    @Override
    public void sendMessage(String message) {
        Server.print("[" + this.name + "] " + message);
    }
}
