package me.lanmezo.reputation.playerdata;

import static me.lanmezo.reputation.StandInServer.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import me.lanmezo.reputation.StandInServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StorageIT {

    private static final String MYSQL_URL = "jdbc:mysql://localhost:3306/reputation";

    @TempDir
    Path dir;

    /**
     * Ends the player names of one test, made new each run, so that rows kept in MariaDB by an
     * earlier run are not met.
     */
    private final String id = Long.toString(System.nanoTime() % 1_000_000_000L, 36);

    @Test
    void yamlKeepsReputationAcrossQuitAndRestart() throws Exception {
        givenQuitRestartedAndChecked();
    }

    /**
     * Against the MariaDB database and user of README.md on localhost; storage.type in lower case.
     */
    @Test
    void mysqlKeepsReputationAcrossQuitAndRestart() throws Exception {
        configureMysql();
        final String output = givenQuitRestartedAndChecked();

        assertFalse(output.contains("errors in the current config"), output);
        assertFalse(Files.exists(this.dir.resolve("plugins/Reputation/data.yml")));
    }

    /**
     * While Carol joins, her row cannot be read; Bob's - then must not replace Alice's + in it.
     */
    @Test
    void mysqlKeepsReputationWhenLoadingFails() throws Exception {
        configureMysql();
        final StandInServer server = new StandInServer(this.dir).send(named(id, "join Alice@ 72000", "join Bob@ 72000",
                "join Carol@", "Alice@ /reputation set Carol@ +", "quit Carol@", "Alice@ /reputation check"));
        server.await("'s reputation is");
        try (Connection connection = DriverManager.getConnection(MYSQL_URL, "reputation", "reputation")) {
            connection.createStatement().execute("RENAME TABLE player_data TO player_data_away");
            try {
                server.send(named(id, "join Carol@", "Alice@ /reputation check")).await("'s reputation is");
            } finally {
                connection.createStatement().execute("RENAME TABLE player_data_away TO player_data");
            }
        }
        server.send(named(id, "Bob@ /reputation set Carol@ -", "quit Carol@")).stop();

        assertInOrder(StandInServer.run(this.dir, named(id, "join Carol@", "Carol@ /reputation check")),
                named(id, "[Carol@] Reputation » Carol@'s reputation is: [+] 1 / [-] 0."));
    }

    private void configureMysql() throws Exception {
        Files.createDirectories(this.dir.resolve("plugins/Reputation"));
        Files.writeString(this.dir.resolve("plugins/Reputation/config.yml"), "min-time: 60.0\nstorage:\n  type: mysql\n  mysql:\n"
                + "    url: " + MYSQL_URL + "\n    user: reputation\n    password: reputation\n");
    }

    /**
     * Carol is saved when she quits, Bob when the plug-in is disabled. The names end in "@", which
     * becomes id.
     */
    private String givenQuitRestartedAndChecked() throws Exception {
        final String output = StandInServer.run(this.dir, named(id, "join Alice@ 72000", "join Bob@ 72000", "join Carol@",
                "Alice@ /reputation set Carol@ +", "Bob@ /reputation set Carol@ -", "Alice@ /reputation set Bob@ -", "quit Carol@"));

        assertInOrder(StandInServer.run(this.dir, named(id, "join Carol@", "join Bob@", "Carol@ /reputation check", "Bob@ /reputation check")),
                named(id, "[Carol@] Reputation » Carol@'s reputation is: [+] 1 / [-] 1.", "[Bob@] Reputation » Bob@'s reputation is: [+] 0 / [-] 1."));
        return output;
    }

    private static String[] named(String id, String... lines) {
        return Arrays.stream(lines).map(line -> line.replace("@", id)).toArray(String[]::new);
    }
}
