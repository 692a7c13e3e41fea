package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * A Cancellable that holds other Cancellables and cancels them all at once. Once cancelled, it
 * cancels anything added later straight away.
 */
public final class CancellableList implements Cancellable {

    private List<Cancellable> items = new ArrayList<>();
    private volatile boolean cancelled;

    /**
     * Keeps the item until cancel; after cancel the item is cancelled at once. Null is ignored.
     */
    public void add(Cancellable cancellable) {
        if (cancellable == null) {
            return;
        }
        if (!cancelled) {
            synchronized (this) {
                if (!cancelled) {
                    items.add(cancellable);
                    return;
                }
            }
        }
        cancellable.cancel();
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void cancel() {
        List<Cancellable> toCancel;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            toCancel = items;
            items = null;
        }
        for (Cancellable item : toCancel) {
            item.cancel();
        }
    }
}
