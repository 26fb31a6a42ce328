/*
 * Stand-in for the command framework's BaseCommand (relocated; not the real library): the class a
 * command extends.
 */
package me.lanmezo.reputation.acf.commands;

public abstract class BaseCommand {
}
