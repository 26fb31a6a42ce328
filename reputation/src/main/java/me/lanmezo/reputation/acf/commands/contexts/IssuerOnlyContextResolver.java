/*
 * Another marker subtype of ContextResolver that adds nothing, so it keeps the single inherited
 * method and still accepts lambdas.
 */
package me.lanmezo.reputation.acf.commands.contexts;

import me.lanmezo.reputation.acf.commands.CommandExecutionContext;
import me.lanmezo.reputation.acf.commands.CommandIssuer;

public interface IssuerOnlyContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends ContextResolver<T, C> {
}
