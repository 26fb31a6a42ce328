/*
 * Stand-in for the command framework's CommandExecutionContext (relocated; not the real library).
 * Only named there as a type.
 */
package me.lanmezo.reputation.acf.commands;

public class CommandExecutionContext<CEC extends CommandExecutionContext<CEC, I>, I extends CommandIssuer> {
}
