package me.lanmezo.reputation.hikari;

/**
 * Hands out a Logger for a given name.
 */
public interface ILoggerFactory {

	public Logger getLogger(String name);
}
