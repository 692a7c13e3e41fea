/*
 * Every loop pass rereads _cur, so a thread whose compare-and-set lost still moves on to the core
 * that another thread installed. _cur is the only shared state and changes only through
 * stateUpdater. Once close() succeeds, addLast returns false instead of adding.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

/**
 * Wraps a LockFreeTaskQueueCore starting at capacity 8. When a core cannot complete an operation,
 * callers CAS _cur to cur.next() and retry. A failed CAS just means another thread already
 * advanced it.
 */
public class LockFreeQueue<E> {
    /**
     * Declared volatile and typed Object because AtomicReferenceFieldUpdater needs a volatile
     * field of the updater's declared type.
     */
    public volatile Object _cur;
    public final static AtomicReferenceFieldUpdater stateUpdater;

    /**
     * The flag is passed to the first core as its second constructor argument.
     */
    public LockFreeQueue(boolean canReceiveLast) {
        AppMethodBeat.i(64167);
        this._cur = new LockFreeTaskQueueCore<>(8, canReceiveLast);
        AppMethodBeat.o(64167);
    }

    /**
     * Counts only the core that is current when _cur is read.
     */
    public final int size() {
        AppMethodBeat.i(64171);
        int ret = ((LockFreeTaskQueueCore)this._cur).getSize();
        AppMethodBeat.o(64171);
        return ret;
    }

    public final void close() {
        AppMethodBeat.i(64183);
        while (true) {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore)this._cur;
            if (cur.close()) {
                AppMethodBeat.o(64183);
                return;
            }

            stateUpdater.compareAndSet(this, cur, cur.next());
        }
    }

    /**
     * Returns null when the current core is empty; REMOVE_FROZEN means the core was frozen, so the
     * loop advances to its successor and retries.
     */
    public final E removeFirstOrNull() {
        AppMethodBeat.i(64194);
        while (true) {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore)this._cur;
            Object result = cur.removeFirstOrNull();
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                AppMethodBeat.o(64194);
                return (E) result;
            }
            stateUpdater.compareAndSet(this, cur, cur.next());
        }
    }

    public final boolean addLast(E element) {
        AppMethodBeat.i(64189);
        while (true) {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore)this._cur;
            // 0 means added; 1 means the core is frozen and the loop advances to its successor; 2
            // means the queue is closed.
            int result = cur.addLast(element);
            if (result == 0) {
                AppMethodBeat.o(64189);
                return true;
            } else if (result == 1) {
                stateUpdater.compareAndSet(this, cur, cur.next());
            } else if (result == 2) {
                AppMethodBeat.o(64189);
                return false;
            }
        }
    }

    static {
        AppMethodBeat.i(64201);
        stateUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
        AppMethodBeat.o(64201);
    }
}
