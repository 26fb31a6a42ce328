package me.lanmezo.reputation.hikari.spi;

import me.lanmezo.reputation.hikari.IMarkerFactory;

/**
 * Supplies the marker factory and the name of its class.
 */
public interface MarkerFactoryBinder {

  public IMarkerFactory getMarkerFactory();

  public String getMarkerFactoryClassStr();
}
