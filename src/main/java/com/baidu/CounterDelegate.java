/*
 * Adapts each Counter operation onto an InputEventListener call, passing the stored AdData as the
 * first argument of every forwarded call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

public class CounterDelegate implements Counter {
    public AdData listener;
    public InputEventListener provider;

    /**
     * Neither argument is checked, so a null provider surfaces as a NullPointerException on the
     * first forwarded call; the parameter named counter becomes the provider field.
     */
    public CounterDelegate(InputEventListener counter, AdData listener) {
        this.listener = listener;
        this.provider = counter;
    }

    @Override
    public void report(Map<String, String> data) {
        AppMethodBeat.i(45342);
        this.provider.onEventWithExtras(this.listener, data);
        AppMethodBeat.o(45342);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(45369);
        // The count is whatever getEventPriority returns for the stored AdData; no value is kept
        // here.
        int priority = this.provider.getEventPriority(this.listener);
        AppMethodBeat.o(45369);
        return priority;
    }

    @Override
    public void reset() {
        // Keeps no state of its own; reset only forwards to onEvent.
        AppMethodBeat.i(45349);
        this.provider.onEvent(this.listener);
        AppMethodBeat.o(45349);
    }

    @Override
    public void addCount(int value) {
        AppMethodBeat.i(45356);
        this.provider.onEventWithCode(this.listener, value);
        AppMethodBeat.o(45356);
    }

    @Override
    public void addCountWithExtras(int value, Map<String, String> extras) {
        AppMethodBeat.i(45365);
        this.provider.onEventWithParams(this.listener, value, extras);
        AppMethodBeat.o(45365);
    }
}
