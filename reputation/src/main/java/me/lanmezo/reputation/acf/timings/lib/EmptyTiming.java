/*
 * No-op MCTiming: starting returns itself and stopping does nothing.
 */
package me.lanmezo.reputation.acf.timings.lib;

class EmptyTiming extends MCTiming {

    @Override
    public final MCTiming startTiming() {
        return this;
    }

    @Override
    public final void stopTiming() {}

}
