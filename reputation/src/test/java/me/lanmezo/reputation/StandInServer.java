package me.lanmezo.reputation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in server of stubs/, started in a folder with the built Reputation.jar in its plugins/
 * and fed console lines as a server admin types them.
 */
public final class StandInServer {

    private final Process process;
    private final BufferedReader output;
    private final Writer input;

    public StandInServer(Path dir) throws IOException {
        Files.createDirectories(dir.resolve("plugins"));
        Files.copy(Path.of("target/Reputation.jar"), dir.resolve("plugins/Reputation.jar"), StandardCopyOption.REPLACE_EXISTING);
        this.process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-jar", Path.of("../stubs/target/server.jar").toAbsolutePath().toString())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Ended after a minute, so that a test awaiting what is never printed fails instead of hanging.
        CompletableFuture.delayedExecutor(60, TimeUnit.SECONDS).execute(this.process::destroyForcibly);
        this.output = this.process.inputReader();
        this.input = this.process.outputWriter();
    }

    /**
     * Starts a server in dir, types the lines and stop, and returns what it printed.
     */
    public static String run(Path dir, String... lines) throws Exception {
        return new StandInServer(dir).send(lines).stop();
    }

    public StandInServer send(String... lines) throws IOException {
        for (String line : lines) this.input.write(line + "\n");
        this.input.flush();
        return this;
    }

    /**
     * What is printed up to the first line that contains text, or with null up to the end.
     */
    public String await(String text) throws IOException {
        final StringBuilder printed = new StringBuilder();
        String line;
        while ((line = this.output.readLine()) != null) {
            printed.append(line).append('\n');
            if (text != null && line.contains(text)) return printed.toString();
        }
        assertTrue(text == null, "Never printed: " + text + "\n" + printed);
        return printed.toString();
    }

    /**
     * Types stop and returns what is printed until the server exits, which it must with 0.
     */
    public String stop() throws Exception {
        final String printed = send("stop").await(null);
        assertEquals(0, this.process.waitFor());
        return printed;
    }

    public static void assertInOrder(String output, String... texts) {
        int from = 0;
        for (String text : texts) {
            from = output.indexOf(text, from);
            assertTrue(from >= 0, "Not found in order: " + text + "\n" + output);
            from += text.length();
        }
    }
}
