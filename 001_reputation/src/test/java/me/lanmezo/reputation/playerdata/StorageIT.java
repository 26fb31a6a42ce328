package me.lanmezo.reputation.playerdata;

import static me.lanmezo.reputation.StandInServer.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import me.lanmezo.reputation.StandInServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StorageIT {

    @TempDir
    Path dir;

    @Test
    void yamlKeepsReputationAcrossQuitAndRestart() throws Exception {
        givenQuitRestartedAndChecked();
    }

    /**
     * Against the MariaDB database and user of README.md on localhost; storage.type in lower case.
     */
    @Test
    void mysqlKeepsReputationAcrossQuitAndRestart() throws Exception {
        Files.createDirectories(this.dir.resolve("plugins/Reputation"));
        Files.writeString(this.dir.resolve("plugins/Reputation/config.yml"), "min-time: 60.0\nstorage:\n  type: mysql\n  mysql:\n"
                + "    url: jdbc:mysql://localhost:3306/reputation\n    user: reputation\n    password: reputation\n");

        final String output = givenQuitRestartedAndChecked();

        assertFalse(output.contains("errors in the current config"), output);
        assertFalse(Files.exists(this.dir.resolve("plugins/Reputation/data.yml")));
    }

    /**
     * Carol is saved when she quits, Bob when the plug-in is disabled. The names end in "@", made
     * new each run, so that rows kept in MariaDB by an earlier run are not met.
     */
    private String givenQuitRestartedAndChecked() throws Exception {
        final String id = Long.toString(System.nanoTime() % 1_000_000_000L, 36);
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
