/*
 * Tests how config.yml is read. A first start writes the bundled file unchanged, and broken or
 * missing keys fall back to the bundled values with one warning listing each. A reload while
 * running picks up an edited min-time.
 */
package me.lanmezo.reputation.config;

import static me.lanmezo.reputation.StandInServer.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import me.lanmezo.reputation.StandInServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigIT {

    /**
     * Alice has played a tick less than the bundled min-time of an hour, Carol an hour.
     */
    private static final String[] SET = {"join Alice 71999", "join Bob", "join Carol 72000", "Alice /reputation set Bob +", "Carol /reputation set Bob +"};

    @TempDir
    Path dir;

    private Path config() {
        return this.dir.resolve("plugins/Reputation/config.yml");
    }

    /**
     * Alice's refusal and Carol's success together prove that a min-time of exactly 60 minutes is
     * in force.
     */
    private static void assertRunsOnBundledValues(String output) {
        assertInOrder(output, "[Alice] Reputation » You cannot set reputation yet", "[Carol] Reputation » Your reputation of Bob was set to [+].");
    }

    @Test
    void firstStartWritesTheBundledConfigAndRunsOnIt() throws Exception {
        final String output = StandInServer.run(this.dir, SET);

        // The config.yml on the test classpath must match the written file byte for byte.
        try (var bundled = getClass().getResourceAsStream("/config.yml")) {
            assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(config()));
        }
        assertFalse(output.contains("errors in the current config"), output);
        assertRunsOnBundledValues(output);
    }

    @Test
    void missingWrongTypeAndRefusedKeysFallBackToTheBundledValues() throws Exception {
        Files.createDirectories(config().getParent());
        // min-time is not a number, storage.type SQLITE is refused and storage.mysql.user is
        // absent, which gives three reported errors.
        Files.writeString(config(), "min-time: abc\nstorage:\n  type: SQLITE\n  mysql:\n    url: jdbc:mysql://localhost/reputation\n    password: ''\n");

        final String output = StandInServer.run(this.dir, SET);

        assertInOrder(output, "[WARNING] [Reputation] Found some errors in the current config file.",
                "[INFO] [Reputation] - Cannot find the object 'storage.mysql.user'.",
                "[INFO] [Reputation] - Invalid value for the object 'min-time'.",
                "[INFO] [Reputation] - Invalid value for the object 'storage.type'.");
        assertRunsOnBundledValues(output);
        // An entry ending in :GOOD in data.yml shows that storage also fell back to the YAML file.
        assertInOrder(Files.readString(config().resolveSibling("data.yml")), ":GOOD");
    }

    @Test
    void reloadMakesAnEditedMinTimeCount() throws Exception {
        final StandInServer server = new StandInServer(this.dir).send("join Alice", "join Bob", "Alice /reputation set Bob +");
        // Waiting for the refusal makes sure the set ran under the old min-time before the file is
        // edited.
        server.await("You cannot set reputation yet");
        // This relies on the bundled file holding min-time: 60.0 exactly; otherwise nothing is
        // replaced and the final set is refused.
        Files.writeString(config(), Files.readString(config()).replace("min-time: 60.0", "min-time: 0"));
        server.send("reputation reload").await("Reloaded the config");

        assertInOrder(server.send("Alice /reputation set Bob +").stop(), "[Alice] Reputation » Your reputation of Bob was set to [+].");
    }
}
