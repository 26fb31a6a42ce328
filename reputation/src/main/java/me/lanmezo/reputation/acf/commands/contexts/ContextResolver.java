/*
 * Single-method contract that turns a command execution context into a value of type T, throwing
 * InvalidCommandArgument when that fails.
 */
package me.lanmezo.reputation.acf.commands.contexts;

import me.lanmezo.reputation.acf.commands.CommandExecutionContext;
import me.lanmezo.reputation.acf.commands.CommandIssuer;
import me.lanmezo.reputation.acf.commands.InvalidCommandArgument;

@FunctionalInterface
public interface ContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> {
    T getContext(C context) throws InvalidCommandArgument;
}
