/*
 * Stand-in for the command framework's CommandIssuer (relocated; not the real library). Only named
 * there as a type.
 */
package me.lanmezo.reputation.acf.commands;

public interface CommandIssuer {
}
