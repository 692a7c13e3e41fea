/*
 * Keeps one DynamicAnimation per key in a process-wide concurrent map and creates it on first
 * lookup. Each created entry is given a shared callback, which removes its key when invoked with a
 * value still held in the map.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ConcurrentHashMap;

public class ObserverRegistry {
    public static final ConcurrentHashMap<Object, DynamicAnimation> listeners;

    public static final ResultCallback11 cleanupListener;

    static {
        AppMethodBeat.i(91208);
        new ConcurrentHashMap<>();
        listeners = new ConcurrentHashMap<>();
        new RegistryObserver() {};
        cleanupListener = new ResultCallback11() {
            @Override
            public void onResult(Object key, DynamicAnimation value, boolean arg) {
                AppMethodBeat.i(91025);
                // On ConcurrentHashMap, contains tests values, so the key is removed only while
                // this value is still mapped.
                if (getListeners() != null && getListeners().contains(value)) {
                    getListeners().remove(key);
                }
                AppMethodBeat.o(91025);
            }
        };
        AppMethodBeat.o(91208);
    }

    public static ConcurrentHashMap getListeners() {
        return listeners;
    }

    public static DynamicAnimation getOrRegister(Object key) {
        AppMethodBeat.i(91153);
        DynamicAnimation listener = listeners.get(key);
        // A missing key gets a new entry wired to cleanupListener; an existing entry is returned
        // unchanged.
        if (listener == null) {
            listener = new DynamicAnimation<>(key, cleanupListener);
            listeners.put(key, listener);
        }
        // Runs on every lookup, hits included.
        AnimatorContextHolder.captureContext(key);
        AppMethodBeat.o(91153);
        return listener;
    }
}
