/*
 * Settles one shared result once: apply reuses a stored decision or computes a candidate and
 * passes it to decide, which installs it by compare-and-set only while the no-decision marker is
 * still in place. Winner or loser, each caller hands complete the stored value, so racing callers
 * all finish with the same result.
 */
package com.baidu;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.internal.AtomicKt;

public abstract class ConsensusHolder<T> extends SortableItem {
    /**
     * The updater finds _consensus by name when the class loads, so renaming that field or
     * dropping its volatile modifier breaks it.
     */
    public static final AtomicReferenceFieldUpdater CONSENSUS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConsensusHolder.class, Object.class, "_consensus");
    public volatile Object _consensus = AtomicKt.NO_DECISION;

    public abstract void complete(T t, Object obj);

    public abstract Object compute(T t);

    @Override
    public final Object apply(Object obj) {
        Object obj2 = this._consensus;
        if (obj2 == AtomicKt.NO_DECISION) {
            obj2 = decide(compute((T) obj));
        }
        complete((T) obj, obj2);
        return obj2;
    }

    public long getDelay() {
        return 0L;
    }

    public final Object getConsensus() {
        return this._consensus;
    }

    public final boolean isResolved() {
        boolean z;
        if (this._consensus != AtomicKt.NO_DECISION) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public final Object decide(Object obj) {
        if (DebugKt.getASSERTIONS_ENABLED()) {
            boolean z = true;
            if (obj == AtomicKt.NO_DECISION) {
                z = false;
            }
            if (!z) {
                throw new AssertionError();
            }
        }
        Object obj2 = this._consensus;
        if (obj2 != AtomicKt.NO_DECISION) {
            return obj2;
        }
        // Only a call that still sees the marker can swap it in; a call that loses the race falls
        // through and rereads the value the winning call stored.
        if (CONSENSUS_UPDATER.compareAndSet(this, AtomicKt.NO_DECISION, obj)) {
            return obj;
        }
        return this._consensus;
    }

    @Override
    public ConsensusHolder<?> getPriorityItem() {
        return this;
    }
}
