/*
 * Keeps reputation data in an SQL table through a Hikari connection pool configured from the
 * plugin's MySQL settings. Construction opens the pool and creates the player_data table if it is
 * absent. Each player has one row keyed by UUID, whose received column holds every giver as
 * "giverUUID:TYPE" entries joined by "|". Loading parses that text back into a map. Saving
 * rebuilds the text, then updates the row if it exists or inserts one otherwise. The pool stays
 * open until a caller closes it through getHikari.
 */
package me.lanmezo.reputation.playerdata;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.lanmezo.reputation.config.Config;

import org.bukkit.entity.Player;

class MySQLDatabase implements Database {

    private final HikariDataSource hikari;

    MySQLDatabase() {
        // The pool is assigned before load() because load() takes its connection from it.
        this.hikari = new HikariDataSource(getConfig());
        load();
    }

    private HikariConfig getConfig() {
        final HikariConfig config = new HikariConfig();
        config.setJdbcUrl(Config.MYSQL_URL.getValue());
        config.setUsername(Config.MYSQL_USER.getValue());
        config.setPassword(Config.MYSQL_PASSWORD.getValue());
        return config;
    }

    private void load() {
        // Try-with-resources hands the connection back to the pool.
        try (final Connection connection = this.hikari.getConnection()) {
            connection.prepareStatement(
                    "CREATE TABLE IF NOT EXISTS player_data(" +
                            "uuid VARCHAR(36) PRIMARY KEY NOT NULL, " +
                            "received BLOB NOT NULL);")
                    .execute();
        } catch (SQLException ex) {
            // A failure is only printed, so construction still finishes.
            ex.printStackTrace();
        }
    }

    @Override
    public PlayerData loadPlayerData(Player player) {
        // At most one row can match, since uuid is the primary key; with no row the map stays
        // empty.
        final Map<UUID, Type> receivedFromMap = new HashMap<>();
        try (final Connection connection = this.hikari.getConnection()) {
            final PreparedStatement statement = connection.prepareStatement(
                    "SELECT received FROM player_data WHERE uuid=?;"
            );
            statement.setString(1, player.getUniqueId().toString());
            final ResultSet resultSet = statement.executeQuery();
            while (resultSet.next()) {
                // The "|" is escaped because split takes a regular expression, where a bare "|"
                // means alternation.
                final String[] firstSplit = resultSet.getString("received").split("\\|");
                for (String s : firstSplit) {
                    // UUIDs contain hyphens but no colons, so index 0 is the whole giver UUID and
                    // index 1 is the type name.
                    final String[] secondSplit = s.split(":");
                    // Type names come from toString ("GOOD", "BAD"), and getType(String)
                    // upper-cases them before valueOf.
                    receivedFromMap.put(UUID.fromString(secondSplit[0]), Type.getType(secondSplit[1]));
                }
            }
        } catch (SQLException ex) {
            // No data rather than empty data, which would overwrite the stored row on save.
            throw new IllegalStateException("Cannot load the reputation of " + player.getName(), ex);
        }
        return new PlayerData(player.getUniqueId(), receivedFromMap);
    }

    @Override
    public void savePlayerData(PlayerData playerData) {
        // Never loaded, or nothing received yet, so there is nothing to store
        if (playerData == null || playerData.getReceivedFromMap().isEmpty()) {
            return;
        }
        final StringBuilder stringBuilder = new StringBuilder();
        for (final Map.Entry<UUID, Type> entry : playerData.getReceivedFromMap().entrySet()) {
            stringBuilder.append(entry.getKey().toString()).append(":").append(entry.getValue().toString()).append("|");
        }
        // Drops the trailing "|"; for example "u1:GOOD|u2:BAD|" becomes "u1:GOOD|u2:BAD". The map
        // is never empty here because of the early return.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        try (final Connection connection = this.hikari.getConnection()) {
            final PreparedStatement statement = connection.prepareStatement(
                    "SELECT received FROM player_data WHERE uuid=?"
            );
            statement.setString(1, playerData.getUUID().toString());
            final ResultSet resultSet = statement.executeQuery();

            // Both branches run on the same connection: an existing row is overwritten, otherwise
            // a new row is inserted.
            if (resultSet.next()) {
                final PreparedStatement update = connection.prepareStatement(
                        "UPDATE player_data SET received=? WHERE uuid=?"
                );
                update.setString(1, stringBuilder.toString());
                update.setString(2, playerData.getUUID().toString());
                update.executeUpdate();
            }
            else {
                final PreparedStatement insert = connection.prepareStatement(
                        "INSERT INTO player_data VALUES (?,?)"
                );
                insert.setString(1, playerData.getUUID().toString());
                insert.setString(2, stringBuilder.toString());
                insert.execute();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Exposed so the manager can close the pool when the plugin is disabled.
     */
    public HikariDataSource getHikari() {
        return this.hikari;
    }
}
