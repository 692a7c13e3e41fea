/*
 * Wraps a ResultObserver so that signals coming from several threads reach it one at a time. The
 * thread that sets emitting under the lock delivers directly, and other threads append
 * NotificationLite-encoded events to a NotificationQueue. Only onNext drains that queue after its
 * own delivery, looping until it finds the queue empty under the lock. The volatile terminated
 * flag, checked before locking, drops work once a completion, an error or a throwing onNext has
 * been seen.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.exceptions.OnErrorThrowable;
import rx.internal.operators.NotificationLite;

/**
 * A ResultObserver implementation that wraps another ResultObserver and
 * serializes the onNext, onError, onComplete calls to it.
 * <p>
 * It allows multi-threaded producers to signal terminal events
 * but the actual ResultObserver won't get any concurrent onNext/onError/onComplete calls.
 * <p>
 * If either onNext, onError or onComplete throws, the SerializedObserver
 * will eat all subsequent signals.
 */
public class SerializedObserver<T> implements ResultObserver<T> {
    public final ResultObserver<? super T> actual;

    public boolean emitting;
    public NotificationQueue queue;
    public volatile boolean terminated;

    public SerializedObserver(final ResultObserver<? super T> actual) {
        this.actual = actual;
    }

    @Override
    public void onComplete() {
        AppMethodBeat.i(110435);
        // Fast check on the volatile flag; it is checked again under the lock because another
        // thread may terminate in between.
        if (!terminated) {
            synchronized (this) {
                if (terminated) {
                    AppMethodBeat.o(110435);
                    return;
                }
                // Set before queuing, so later onNext calls are dropped while the queued
                // completion waits for the emitting thread.
                terminated = true;
                if (emitting) {
                    NotificationQueue q = queue;
                    if (q == null) {
                        q = new NotificationQueue();
                        queue = q;
                    }
                    q.add(NotificationLite.completed());
                    AppMethodBeat.o(110435);
                    return;
                }
                // emitting is never cleared after a terminal signal, so any later caller would
                // queue rather than deliver.
                emitting = true;
            }

            actual.onComplete();
        }
        AppMethodBeat.o(110435);
    }

    @Override
    public void onNext(T value) {
        AppMethodBeat.i(110401);
        if (terminated) {
            AppMethodBeat.o(110401);
            return;
        }
        synchronized (this) {
            if (terminated) {
                AppMethodBeat.o(110401);
                return;
            }
            if (emitting) {
                NotificationQueue q = queue;
                if (q == null) {
                    q = new NotificationQueue();
                    queue = q;
                }
                q.add(NotificationLite.b(value));
                AppMethodBeat.o(110401);
                return;
            }
            emitting = true;
        }
        try {
            actual.onNext(value);
        } catch (Throwable t) {
            // A throw from the wrapped observer ends the stream; emitting stays true, so nothing
            // more is delivered.
            terminated = true;
            ErrorReporter.throwOrReport(t, actual, value);
            AppMethodBeat.o(110401);
            return;
        }
        for (; ; ) {
            NotificationQueue q;
            synchronized (this) {
                // The whole queue is taken and nulled under the lock so producers start a new one,
                // and replay then runs outside the lock.
                q = queue;
                if (q == null) {
                    emitting = false;
                    AppMethodBeat.o(110401);
                    return;
                }
                queue = null;
            }

            for (Object o : q.items) {
                // Unused trailing slots are null, so the first null ends the pass.
                if (o == null) {
                    break;
                }

                try {
                    // accept returns true for a completion or error notification, which ends
                    // delivery.
                    if (NotificationLite.accept(actual, o)) {
                        terminated = true;
                        AppMethodBeat.o(110401);
                        return;
                    }
                } catch (Throwable t) {
                    terminated = true;
                    ErrorReporter.throwIfFatal(t);
                    actual.onError(OnErrorThrowable.addValueAsLastCause(t, value));
                    AppMethodBeat.o(110401);
                    return;
                }
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        AppMethodBeat.i(110414);
        // Fatal errors are rethrown before any state check, so they escape even after termination.
        ErrorReporter.throwIfFatal(t);
        if (terminated) {
            AppMethodBeat.o(110414);
            return;
        }
        synchronized (this) {
            if (terminated) {
                AppMethodBeat.o(110414);
                return;
            }
            terminated = true;
            if (emitting) {
                NotificationQueue q = queue;
                if (q == null) {
                    q = new NotificationQueue();
                    queue = q;
                }
                q.add(NotificationLite.error(t));
                AppMethodBeat.o(110414);
                return;
            }
            emitting = true;
        }
        actual.onError(t);
        AppMethodBeat.o(110414);
    }

    /**
     * Grow-only array with no locking of its own; every add happens while the SerializedObserver
     * lock is held.
     */
    public static final class NotificationQueue {
        public Object[] items;
        public int size;

        public void add(Object o) {
            AppMethodBeat.i(114903);
            int s = size;
            Object[] a = items;
            if (a == null) {
                a = new Object[16];
                items = a;
            } else if (s == a.length) {
                // A full array grows by a quarter: 16 to 20, then 25, then 31.
                Object[] b = new Object[s + (s >> 2)];
                System.arraycopy(a, 0, b, 0, s);
                items = b;
                a = b;
            }
            a[s] = o;
            size = s + 1;
            AppMethodBeat.o(114903);
        }
    }
}
