/*
 * Tracks LifecycleOwner items weakly and broadcasts start, stop and destroy calls to them.
 * startAll, stopAll and destroyAll record the new state and then notify every tracked item.
 * onItemAdded replays the current state to each newcomer, so items that arrive late match the
 * others. Items leave the set through onItemRemoved or when they are garbage-collected.
 */
package com.baidu;

import androidx.lifecycle.LifecycleOwner;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleObserverSet implements SelectionListener {
    public final Set<LifecycleOwner> observers;
    public boolean started;
    public boolean destroyed;

    public LifecycleObserverSet() {
        AppMethodBeat.i(2868);
        // The set is backed by a WeakHashMap, so holding an item here does not keep it alive.
        this.observers = Collections.newSetFromMap(new WeakHashMap<>());
        AppMethodBeat.o(2868);
    }

    @Override
    public void onItemRemoved(LifecycleOwner item) {
        AppMethodBeat.i(2879);
        this.observers.remove(item);
        AppMethodBeat.o(2879);
    }

    @Override
    public void onItemAdded(LifecycleOwner item) {
        AppMethodBeat.i(2875);
        this.observers.add(item);

        // 新加入的对象立即收到当前状态
        if (this.destroyed) {
            item.onDestroy();
        } else if (this.started) {
            item.onStart();
        } else {
            // An item added before any start receives onStop.
            item.onStop();
        }
        AppMethodBeat.o(2875);
    }

    public void startAll() {
        AppMethodBeat.i(2884);
        this.started = true;

        // Iterates what BitmapUtils3.snapshot returns for the set, not the live set, while each
        // item is notified.
        for (LifecycleOwner observer : BitmapUtils3.snapshot(this.observers)) {
            observer.onStart();
        }
        AppMethodBeat.o(2884);
    }

    public void stopAll() {
        AppMethodBeat.i(2887);
        this.started = false;

        for (LifecycleOwner observer : BitmapUtils3.snapshot(this.observers)) {
            observer.onStop();
        }
        AppMethodBeat.o(2887);
    }

    public void destroyAll() {
        AppMethodBeat.i(2890);
        this.destroyed = true;

        for (LifecycleOwner observer : BitmapUtils3.snapshot(this.observers)) {
            observer.onDestroy();
        }
        AppMethodBeat.o(2890);
    }
}
