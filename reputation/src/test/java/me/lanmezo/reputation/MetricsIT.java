/*
 * Asserts the metrics charts. times_checked counts successful checks, rising from 2 to 3, while
 * good_bad sums only players still loaded, so after Bob quits his one + is gone and Carol's -
 * remains.
 */
package me.lanmezo.reputation;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MetricsIT {

    @TempDir
    Path dir;

    /**
     * The console line "metrics" makes the bStats stand-in submit; good_bad sums the loaded players.
     */
    @Test
    void chartsCountChecksAndSumReputation() throws Exception {
        StandInServer.assertInOrder(StandInServer.run(this.dir, "join Alice 72000", "join Bob", "join Carol",
                        "Alice /reputation set Bob +", "Alice /reputation set Carol -", "Alice /reputation check Bob", "Bob /reputation check",
                        "metrics", "quit Bob", "Carol /reputation check", "metrics"),
                "times_checked: 2", "good_bad: {Bad=1, Good=1}", "times_checked: 3", "good_bad: {Bad=1, Good=0}");
    }
}
