package me.lanmezo.reputation.hikari.spi;

import me.lanmezo.reputation.hikari.ILoggerFactory;

/**
 * Supplies the logger factory and the name of its class.
 */
public interface LoggerFactoryBinder {

  public ILoggerFactory getLoggerFactory();

  public String getLoggerFactoryClassStr();
}
