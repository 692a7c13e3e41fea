package com.baidu;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The views that modules put into the keyboard, in the order they were registered: each entry
 * names the module, the route of its view (a ViewRouter key such as "cand/emotion/custom") and the
 * arguments for it, for the candidate area and for the soft keyboard area. The IME host keeps one
 * (ImeHost.getImeConfig()); restarting the keyboard panel clears it.
 */
public class NavigationHistory {
    /** One registered view: the module that owns it, its route and its arguments (may be null). */
    public static final class Entry {
        public final Class<?> module;
        public final String route;
        public final Bundle args;

        public Entry(Class<?> module, String route, Bundle args) {
            this.module = module;
            this.route = route;
            this.args = args;
        }
    }

    private final List<Entry> candidates = new ArrayList<>();
    private final List<Entry> softKeyboards = new ArrayList<>();

    /** Registers the candidate-area view of the module under the route. */
    public synchronized void registerCandidate(Class<?> module, String route, Bundle args) {
        candidates.add(new Entry(module, route, args));
    }

    /** Registers the soft-keyboard-area view of the module under the route. */
    public synchronized void registerSoftKeyboard(Class<?> module, String route, Bundle args) {
        softKeyboards.add(new Entry(module, route, args));
    }

    /** Forgets every registered view. */
    public synchronized void reset() {
        candidates.clear();
        softKeyboards.clear();
    }
}
