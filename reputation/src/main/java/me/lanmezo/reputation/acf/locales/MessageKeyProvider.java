/*
 * Lets an object expose its MessageKey through a single getter.
 */
package me.lanmezo.reputation.acf.locales;

public interface MessageKeyProvider {
    MessageKey getMessageKey();
}
