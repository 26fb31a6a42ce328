/*
 * Deprecated marker extending IssuerAwareContextResolver without new members, so it has exactly
 * the same contract as its parent.
 */
package me.lanmezo.reputation.acf.commands.contexts;

import me.lanmezo.reputation.acf.commands.CommandExecutionContext;
import me.lanmezo.reputation.acf.commands.CommandIssuer;

@Deprecated
public interface SenderAwareContextResolver<T, C extends CommandExecutionContext<?, ? extends CommandIssuer>> extends IssuerAwareContextResolver<T, C> {
}
