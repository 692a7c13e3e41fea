/*
 * Keeps process-wide state: four on/off flags, each an AtomicBoolean starting false, and a table
 * of pending callbacks under integer ids. The flags are read and written without locking. The
 * compare-and-set variants let one thread win a transition: among callers racing from false,
 * compareAndSetLoading(false, true) returns true only for the one that flipped it. The callback
 * table is a plain HashMap, so every method here that touches it is synchronized on the instance.
 */
package com.baidu;

import android.util.Pair;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sofire.ac.Callback;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds shared state flags and pending callbacks keyed by id.
 */
public class StateManager {
    /**
     * volatile is what makes the double-checked creation in getInstance hand a fully built object
     * to other threads.
     */
    public static volatile StateManager instance;

    public final AtomicBoolean enabled;
    public final AtomicBoolean loading;
    public final AtomicBoolean ready;
    public final AtomicBoolean paused;

    public final HashMap<Integer, Callback> callbacks;

    public StateManager() {
        AppMethodBeat.i(13648);
        this.enabled = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
        this.paused = new AtomicBoolean(false);
        this.ready = new AtomicBoolean(false);
        this.callbacks = new HashMap<>();
        AppMethodBeat.o(13648);
    }

    public static StateManager getInstance() {
        AppMethodBeat.i(13663);
        // Checks once without the lock and again inside it, so two racing first callers still
        // create only one instance.
        if (instance == null) {
            synchronized (StateManager.class) {
                if (instance == null) {
                    instance = new StateManager();
                }
            }
        }
        StateManager stateManager = instance;
        AppMethodBeat.o(13663);
        return stateManager;
    }

    public boolean isLoading() {
        AppMethodBeat.i(13714);
        boolean z = this.loading.get();
        AppMethodBeat.o(13714);
        return z;
    }

    public boolean compareAndSetLoading(boolean expect, boolean update) {
        AppMethodBeat.i(13671);
        boolean compareAndSet = this.loading.compareAndSet(expect, update);
        AppMethodBeat.o(13671);
        return compareAndSet;
    }

    public boolean compareAndSetReady(boolean expect, boolean update) {
        AppMethodBeat.i(13683);
        boolean compareAndSet = this.ready.compareAndSet(expect, update);
        AppMethodBeat.o(13683);
        return compareAndSet;
    }

    public boolean compareAndSetEnabled(boolean expect, boolean update) {
        AppMethodBeat.i(13673);
        boolean compareAndSet = this.enabled.compareAndSet(expect, update);
        AppMethodBeat.o(13673);
        return compareAndSet;
    }

    public void setLoading(boolean z) {
        AppMethodBeat.i(13692);
        this.loading.set(z);
        AppMethodBeat.o(13692);
    }

    public void setReady(boolean z) {
        AppMethodBeat.i(13711);
        this.ready.set(z);
        AppMethodBeat.o(13711);
    }

    public void setEnabled(boolean z) {
        AppMethodBeat.i(13700);
        this.enabled.set(z);
        AppMethodBeat.o(13700);
    }

    public boolean isPaused() {
        AppMethodBeat.i(13717);
        boolean z = this.paused.get();
        AppMethodBeat.o(13717);
        return z;
    }

    public synchronized int addCallback(Callback callback) {
        AppMethodBeat.i(13719);
        // The id is the current time in milliseconds cut to its low 32 bits, so it can be
        // negative. Two callbacks added in the same millisecond get the same id, and the later one
        // replaces the earlier in the map.
        int nextInt = (int) System.currentTimeMillis();
        this.callbacks.put(nextInt, callback);
        AppMethodBeat.o(13719);
        return nextInt;
    }

    public synchronized boolean hasCallback(int callbackId) {
        boolean containsKey;
        AppMethodBeat.i(13748);
        containsKey = this.callbacks.containsKey(callbackId);
        AppMethodBeat.o(13748);
        return containsKey;
    }

    public synchronized Pair<Boolean, Callback> takeCallback(int callbackId) {
        AppMethodBeat.i(13744);
        if (!this.callbacks.containsKey(callbackId)) {
            // Absence is reported as (false, null); the Boolean tells a missing id apart from a
            // stored null callback.
            Pair<Boolean, Callback> pair = new Pair<>(false, null);
            AppMethodBeat.o(13744);
            return pair;
        }
        // Pending CallbackDispatcher messages under this id are cleared before the entry leaves
        // the map.
        CallbackDispatcher.getInstance().removeMessages(callbackId);
        Callback remove = this.callbacks.get(callbackId);
        this.callbacks.remove(Integer.valueOf(callbackId));
        Pair<Boolean, Callback> pair2 = new Pair<>(true, remove);
        AppMethodBeat.o(13744);
        return pair2;
    }

    public boolean compareAndSetPaused(boolean expect, boolean update) {
        AppMethodBeat.i(13677);
        boolean compareAndSet = this.paused.compareAndSet(expect, update);
        AppMethodBeat.o(13677);
        return compareAndSet;
    }

    public void setPaused(boolean z) {
        AppMethodBeat.i(13705);
        this.paused.set(z);
        AppMethodBeat.o(13705);
    }

    public synchronized boolean isCallbackRegistered(int callbackId) {
        boolean containsKey;
        AppMethodBeat.i(13724);
        // Same check as hasCallback.
        containsKey = this.callbacks.containsKey(callbackId);
        AppMethodBeat.o(13724);
        return containsKey;
    }
}
