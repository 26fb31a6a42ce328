/*
 * Stand-in for the Bukkit API's EventHandler (not the real API): marks a Listener method that takes
 * one event.
 */
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
