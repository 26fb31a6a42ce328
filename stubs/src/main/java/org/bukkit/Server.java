/*
 * Stand-in for a Bukkit server (not a real game server): started in a folder, it loads every jar in
 * ./plugins/, enables them, then takes console lines from standard input (see README.md):
 *   join NAME [TICKS], quit NAME, op NAME, NAME /COMMAND ARGS, COMMAND ARGS, stop.
 * Log records and messages are printed on standard output, colour codes left out.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface that the server software implements, while this stub is a class
 * that starts itself from main and keeps its plug-ins, players and commands only in memory.
 */
public class Server {

    private final Logger logger = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, BiConsumer<CommandSender, String[]>> commands = new HashMap<>();

    /**
     * The console has every permission.
     */
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public static void main(String[] args) throws Exception {
        final Server server = new Server();
        Bukkit.server = server;
        server.logger.setUseParentHandlers(false);
        server.logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                print("[" + record.getLevel() + "] " + record.getMessage());
                if (record.getThrown() != null) record.getThrown().printStackTrace(System.out);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });

        final File folder = new File("plugins");
        folder.mkdirs();
        final File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        Arrays.sort(jars);
        for (File jar : jars) {
            server.pluginManager.enablePlugin(JavaPlugin.load(server, jar));
        }

        final BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            if (line.isBlank()) continue;
            try {
                server.handle(line.trim());
            } catch (Exception ex) {
                server.logger.log(Level.SEVERE, "Could not handle '" + line + "'", ex);
            }
        }
        server.pluginManager.disablePlugins();
        System.exit(0);
    }

    private void handle(String line) {
        final String[] words = line.split("\\s+");
        switch (words[0]) {
            case "join" -> {
                final Player player = new Player(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                this.players.put(words[1].toLowerCase(Locale.ROOT), player);
                this.pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "quit" -> {
                this.pluginManager.callEvent(new PlayerQuitEvent(online(words[1])));
                this.players.remove(words[1].toLowerCase(Locale.ROOT));
            }
            case "op" -> online(words[1]).setOp(true);
            default -> {
                if (words.length > 1 && words[1].startsWith("/")) {
                    dispatch(online(words[0]), line.substring(line.indexOf('/') + 1));
                } else {
                    dispatch(this.console, line);
                }
            }
        }
    }

    private Player online(String name) {
        final Player player = getPlayerExact(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private void dispatch(CommandSender sender, String commandLine) {
        final String[] words = commandLine.split("\\s+");
        final BiConsumer<CommandSender, String[]> command = this.commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.accept(sender, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /**
     * Prints a line on standard output, colour codes left out.
     */
    public static void print(String text) {
        System.out.println(text.replaceAll(ChatColor.COLOR_CHAR + "[0-9a-fk-or]", ""));
    }

    /**
     * Makes /NAME reach the executor, which gets the sender and the words after the command.
     */
    public void registerCommand(String name, BiConsumer<CommandSender, String[]> executor) {
        // Bukkit's Server has no such method, since there a command is declared in plugin.yml and
        // handled by a CommandExecutor; this stub takes a bare callback instead, and a second
        // registration under the same name replaces the first.
        this.commands.put(name.toLowerCase(Locale.ROOT), executor);
    }

    public Logger getLogger() {
        return this.logger;
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return this.players.values();
    }

    public Player getPlayerExact(String name) {
        return this.players.get(name.toLowerCase(Locale.ROOT));
    }
}
