/*
 * Keeps a list of input listeners, and all four methods lock on the registry instance. accepts
 * answers whether any listener's filter matches an action. releaseListeners releases each
 * listener, then empties the list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry2 {
    public List<InputMonitor.Listener> listeners;

    public ListenerRegistry2() {
        AppMethodBeat.i(121060);
        this.listeners = new ArrayList<>();
        AppMethodBeat.o(121060);
    }

    /**
     * A null action returns false, and null listeners are skipped. The scan stops at the first
     * matching filter.
     */
    public synchronized boolean accepts(ConnectionAction connectionAction) {
        AppMethodBeat.i(121063);
        if (connectionAction == null) {
            AppMethodBeat.o(121063);
            return false;
        }
        for (InputMonitor.Listener listener : this.listeners) {
            if (listener != null && listener.getFilter().matches(connectionAction)) {
                AppMethodBeat.o(121063);
                return true;
            }
        }
        AppMethodBeat.o(121063);
        return false;
    }

    public synchronized void removeListener(InputMonitor.Listener listener) {
        AppMethodBeat.i(121074);
        // Removes only the first equal entry, so a listener added twice needs two removals.
        this.listeners.remove(listener);
        AppMethodBeat.o(121074);
    }

    public synchronized void addListener(InputMonitor.Listener listener) {
        AppMethodBeat.i(121070);
        // Neither nulls nor duplicates are rejected; nulls are skipped by the other methods.
        this.listeners.add(listener);
        AppMethodBeat.o(121070);
    }

    public synchronized void releaseListeners() {
        AppMethodBeat.i(121079);
        for (InputMonitor.Listener listener : this.listeners) {
            if (listener != null) {
                listener.release();
            }
        }
        // The list is emptied after releasing, so a second call releases nothing.
        this.listeners.clear();
        AppMethodBeat.o(121079);
    }
}
