/*
 * Stand-in for the command framework's MessageKey (relocated; not the real library). Only named
 * there as a type.
 */
package me.lanmezo.reputation.acf.locales;

public class MessageKey {
}
