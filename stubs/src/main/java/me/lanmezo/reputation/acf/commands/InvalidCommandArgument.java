/*
 * Stand-in for the command framework's InvalidCommandArgument (relocated; not the real library):
 * thrown when an argument cannot be used.
 */
package me.lanmezo.reputation.acf.commands;

public class InvalidCommandArgument extends RuntimeException {
}
