/*
 * Stand-in for the command framework's MCTiming (relocated; not the real library): the timing that
 * EmptyTiming overrides.
 */
package me.lanmezo.reputation.acf.timings.lib;

public abstract class MCTiming {

    public abstract MCTiming startTiming();

    public abstract void stopTiming();
}
