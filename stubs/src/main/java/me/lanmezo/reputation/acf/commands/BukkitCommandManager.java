/*
 * Stand-in for the command framework's BukkitCommandManager (relocated; not the real library):
 * registers an annotated BaseCommand with the server. Each handler method takes (CommandSender,
 * String[]).
 */
package me.lanmezo.reputation.acf.commands;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.lanmezo.reputation.acf.commands.annotation.CatchUnknown;
import me.lanmezo.reputation.acf.commands.annotation.CommandAlias;
import me.lanmezo.reputation.acf.commands.annotation.Default;
import me.lanmezo.reputation.acf.commands.annotation.Subcommand;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitCommandManager {

    private final JavaPlugin plugin;

    public BukkitCommandManager(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * /ALIAS SUB ARGS calls the @Subcommand("SUB") method with ARGS, /ALIAS alone the @Default
     * method, and an unknown SUB the @CatchUnknown method with every argument.
     */
    public void registerCommand(BaseCommand command) {
        // Keyed by subcommand name; "" holds the @Default method and null the @CatchUnknown one.
        final Map<String, Method> methods = new HashMap<>();
        for (Method method : command.getClass().getMethods()) {
            final Subcommand subcommand = method.getAnnotation(Subcommand.class);
            if (subcommand != null) methods.put(subcommand.value().toLowerCase(Locale.ROOT), method);
            if (method.isAnnotationPresent(Default.class)) methods.put("", method);
            if (method.isAnnotationPresent(CatchUnknown.class)) methods.put(null, method);
        }
        final String alias = command.getClass().getAnnotation(CommandAlias.class).value();
        this.plugin.getServer().registerCommand(alias, (sender, args) -> {
            final String name = args.length == 0 ? "" : args[0].toLowerCase(Locale.ROOT);
            final boolean known = methods.containsKey(name);
            final Method method = methods.get(known ? name : null);
            if (method == null) return;
            try {
                method.invoke(command, sender, known && args.length > 0 ? Arrays.copyOfRange(args, 1, args.length) : args);
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("Could not run /" + alias + " " + String.join(" ", args), ex);
            }
        });
    }
}
