/*
 * Starts a server once, has a player run /reputation, then stops it. It checks that enabling, the
 * help reply and disabling print in that order with no SEVERE line, and that config.yml,
 * messages.yml and data.yml are written to the data folder.
 */
package me.lanmezo.reputation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReputationIT {

    @TempDir
    Path dir;

    @Test
    void enablesWritesItsFilesAnswersAndDisables() throws Exception {
        final String output = StandInServer.run(this.dir, "join Alice", "Alice /reputation");

        StandInServer.assertInOrder(output, "[INFO] Enabling Reputation\n", "[Alice] Reputation Help:", "[INFO] Disabling Reputation");
        assertFalse(output.contains("SEVERE"), output);
        for (String file : new String[]{"config.yml", "messages.yml", "data.yml"}) {
            assertTrue(Files.isRegularFile(this.dir.resolve("plugins/Reputation/" + file)), file);
        }
    }
}
