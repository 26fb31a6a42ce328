/*
 * Tests messages.yml. A first start writes each Lang's default under its path and no other key,
 * and edited texts and prefix apply after a restart and after a reload. Placeholders in a message
 * resolve for the receiving player.
 */
package me.lanmezo.reputation.lang;

import static me.lanmezo.reputation.StandInServer.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import me.lanmezo.reputation.StandInServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class MessagesIT {

    @TempDir
    Path dir;

    private Map<String, Object> messages() throws Exception {
        return new Yaml().load(Files.readString(this.dir.resolve("plugins/Reputation/messages.yml")));
    }

    /**
     * Rewrites the whole file through SnakeYAML with one key changed, so the other messages are
     * kept.
     */
    private void edit(String path, String text) throws Exception {
        final Map<String, Object> messages = messages();
        messages.put(path, text);
        Files.writeString(this.dir.resolve("plugins/Reputation/messages.yml"), new Yaml().dump(messages));
    }

    @Test
    void firstStartWritesEveryMessage() throws Exception {
        StandInServer.run(this.dir);

        final Map<String, Object> messages = messages();
        for (Lang lang : Lang.values()) {
            assertEquals(lang.getDefault(), messages.get(lang.getPath()), lang.name());
        }
        // Equal sizes mean that no key beyond the Lang paths was written.
        assertEquals(Lang.values().length, messages.size());
    }

    @Test
    void editedMessageAndPrefixAreSentAfterRestartAndReload() throws Exception {
        StandInServer.run(this.dir);
        edit("prefix", "&dRep!");
        // %prefix% is replaced by the prefix text, and its colour code does not show in the
        // printed reply.
        edit("command-check-invalid-player", "%prefix% &cNo such player.");

        final StandInServer server = new StandInServer(this.dir).send("join Alice", "Alice /reputation check Nobody", "Alice /reputation check");
        assertInOrder(server.await("Alice's reputation is"), "[Alice] Rep! No such player.", "[Alice] Rep! Alice's reputation is");
        // This prefix is edited while the server runs, so it shows only after the reload, whose
        // own reply already carries it.
        edit("prefix", "&dNew!");

        assertInOrder(server.send("reputation reload", "Alice /reputation check").stop(),
                "New! Reloaded the config", "[Alice] New! Alice's reputation is");
    }

    /**
     * Through PlaceholderAPI, which also translates the colour codes of a player's messages.
     */
    @Test
    void placeholdersResolveInAMessageSentToAPlayer() throws Exception {
        Files.createDirectories(this.dir.resolve("plugins/Reputation"));
        Files.writeString(this.dir.resolve("plugins/Reputation/messages.yml"), "command-help: '%reputation_good%/%reputation_bad%/[%reputation_x%] &aok'\n");

        // Bob has one + from Alice, so the reply reads 1/0. The unknown param x comes out empty,
        // and &a does not show.
        assertInOrder(StandInServer.run(this.dir, "join Alice 72000", "join Bob", "Alice /reputation set Bob +", "Bob /reputation"),
                "[Bob] 1/0/[] ok\n");
    }
}
