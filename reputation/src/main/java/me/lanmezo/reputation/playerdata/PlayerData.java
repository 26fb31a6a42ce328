/*
 * Holds one player's received reputation as a map from giver UUID to GOOD or BAD, with good and
 * bad counts kept in step with it. The constructor counts the entries already in the map, and
 * setReputation changes the map and the counts together.
 */
package me.lanmezo.reputation.playerdata;

import java.util.Map;
import java.util.UUID;

import me.lanmezo.reputation.util.ConsoleUtil;

public class PlayerData {
    private UUID uuid;
    private int good = 0;
    private int bad = 0;

    /**
     * The caller's map is stored as passed, and the databases serialize this same map on save.
     */
    private final Map<UUID, Type> receivedFromMap;

    public PlayerData(UUID uuid, Map<UUID, Type> receivedFromMap) {
        this.uuid = uuid;
        this.receivedFromMap = receivedFromMap;
        // Every value that is not GOOD counts as bad.
        for (Type type : receivedFromMap.values()) {
            if (type == Type.GOOD) good++;
            else bad++;
        }
    }

    public UUID getUUID() {
        return this.uuid;
    }

    public int getGood() {
        return this.good;
    }

    public int getBad() {
        return this.bad;
    }

    public boolean hasReceivedFrom(UUID uuid) {
        return receivedFromMap.containsKey(uuid);
    }

    public Type getTypeReceivedFrom(UUID uuid) {
        return receivedFromMap.get(uuid);
    }

    public Map<UUID, Type> getReceivedFromMap() {
        return this.receivedFromMap;
    }

    public void setReputation(UUID uuid, Type type) {
        ConsoleUtil.info(type.toString());
        if (receivedFromMap.containsKey(uuid)) {
            receivedFromMap.replace(uuid, type);
            if (type == Type.GOOD) { // Previously BAD
                bad--;
                good++;
            }
            else { // Previously GOOD
                good--;
                bad++;
            }
        }
        else {
            // First vote from this giver: only the matching counter rises.
            receivedFromMap.put(uuid, type);
            if (type == Type.GOOD) good++;
            else bad++;
        }
    }
}
