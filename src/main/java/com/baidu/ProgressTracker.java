/*
 * Collects progress samples into an AverageCounter per key while enabled. Samples recorded under
 * "__container" are also forwarded to every listener in the public listeners set. Recording is off
 * by default, so setEnabled(true) must come before recordProgress stores anything. Neither
 * collection is locked, so calls are expected from one thread.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import androidx.collection.ArraySet;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProgressTracker {
    public static interface ProgressListener {
        void onProgress(float progress);
    };

    public boolean enabled;
    /**
     * An ArraySet ignores duplicates, so a listener added twice is notified once per sample.
     */
    public final Set<ProgressListener> listeners;
    public final Map<String, AverageCounter> progressValues;

    public ProgressTracker() {
        AppMethodBeat.i(50441);
        enabled = false;
        listeners = new ArraySet<>();
        progressValues = new HashMap<>();
        // Descending comparator by value; created but never stored.
        new Comparator<Pair2<String, Float>>() {
            @Override
            public int compare(Pair2<String, Float> p1, Pair2<String, Float> p2) {
                AppMethodBeat.i(38835);
                float v1 = p1.second;
                float v2 = p2.second;
                // Sorts larger values first. Example: p1 = 0.2 and p2 = 0.8 returns 1, placing p2
                // before p1. Any comparison with NaN falls through to 0.
                if (v2 > v1) {
                    AppMethodBeat.o(38835);
                    return 1;
                } else {
                    if (v1 > v2) {
                        AppMethodBeat.o(38835);
                        return -1;
                    }
                }
                AppMethodBeat.o(38835);
                return 0;
            }
        };
        AppMethodBeat.o(50441);
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public void recordProgress(String key, float value) {
        AppMethodBeat.i(50456);
        if (!enabled) {
            AppMethodBeat.o(50456);
            return;
        }
        AverageCounter counter = progressValues.get(key);
        // The first sample for a key creates its counter, so keys never need registering in
        // advance.
        if (counter == null) {
            counter = new AverageCounter();
            progressValues.put(key, counter);
        }
        counter.add(value);
        // Listeners receive the raw sample, not the running average, and only for the container
        // key.
        if (key.equals("__container")) {
            for (ProgressListener l : listeners) {
                l.onProgress(value);
            }
        }
        AppMethodBeat.o(50456);
    }
}
