/*
 * Stand-in for the Bukkit API's Listener (not the real API): marks a class whose @EventHandler
 * methods are called with the events of their parameter's type.
 */
package org.bukkit.event;

public interface Listener {
}
