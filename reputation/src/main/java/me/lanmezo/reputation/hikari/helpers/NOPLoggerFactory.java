package me.lanmezo.reputation.hikari.helpers;

import me.lanmezo.reputation.hikari.ILoggerFactory;
import me.lanmezo.reputation.hikari.Logger;

public class NOPLoggerFactory implements ILoggerFactory {

  public NOPLoggerFactory() {
    // nothing to do
  }

  /**
   * Every name gets the same shared no-op logger.
   */
  public Logger getLogger(String name) {
    return NOPLogger.NOP_LOGGER;
  }
}
