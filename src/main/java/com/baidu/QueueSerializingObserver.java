/*
 * Serializes signals from any thread onto one downstream Observer. A thread that finds emitting
 * false delivers its signal directly. Threads that arrive while that delivery runs wrap their
 * signal with NotificationLite and put it in pendingQueue under the lock. After a direct onNext,
 * drainLoop keeps swapping out and replaying the queue until none is left. done stops further
 * signals; it is volatile so an unlocked check can skip the lock, and each path rechecks it inside
 * the lock.
 */
package com.baidu;

import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

public final class QueueSerializingObserver<T> implements Observer<T>, Disposable
{
    /**
     * When true, a queued error waits behind values already queued instead of going ahead of them.
     */
    public final boolean delayErrors;
    public final Observer<? super T> downstream;
    public volatile boolean done;
    /**
     * Guarded by this object's monitor; true while some thread is delivering to downstream.
     */
    public boolean emitting;
    /**
     * Created lazily with capacity hint 4. Null means nothing is pending.
     */
    public LinkedBlockBuffer<Object> pendingQueue;
    public Disposable upstream;
    
    public QueueSerializingObserver(final Observer<? super T> resultObserver2) {
        this(resultObserver2, false);
    }
    
    public QueueSerializingObserver(final Observer<? super T> downstream, final boolean delayErrors) {
        this.downstream = downstream;
        this.delayErrors = delayErrors;
    }
    
    @Override
    public void dispose() {
        AppMethodBeat.i(120614);
        // upstream is assigned only in onSubscribe, so dispose and isDisposed need onSubscribe to
        // have run first.
        this.upstream.dispose();
        AppMethodBeat.o(120614);
    }
    
    public void drainLoop() {
        AppMethodBeat.i(120639);
        while (true) {
            final LinkedBlockBuffer<Object> pendingQueue;
            synchronized (this) {
                pendingQueue = this.pendingQueue;
                if (pendingQueue == null) {
                    this.emitting = false;
                    AppMethodBeat.o(120639);
                    return;
                }
                // Taking the queue and nulling the field under the lock lets other threads start a
                // new queue while this one is replayed outside the lock.
                this.pendingQueue = null;
            }
            // When anyMatch reports true, the method returns without clearing emitting. Later
            // signals then keep being queued and are never delivered directly.
            if (pendingQueue.anyMatch(this.downstream)) {
                AppMethodBeat.o(120639);
                return;
            }
        }
    }
    
    @Override
    public boolean isDisposed() {
        AppMethodBeat.i(120618);
        final boolean disposed = this.upstream.isDisposed();
        AppMethodBeat.o(120618);
        return disposed;
    }
    
    @Override
    public void onComplete() {
        AppMethodBeat.i(120635);
        if (this.done) {
            AppMethodBeat.o(120635);
            return;
        }
        synchronized (this) {
            if (this.done) {
                AppMethodBeat.o(120635);
                return;
            }
            // While another thread is delivering, the completion is queued and done is left false.
            // The delivering thread's drain passes it on in order.
            if (this.emitting) {
                LinkedBlockBuffer<Object> pendingQueue = this.pendingQueue;
                if (pendingQueue == null) {
                    pendingQueue = new LinkedBlockBuffer<Object>(4);
                    this.pendingQueue = pendingQueue;
                }
                pendingQueue.add(NotificationLite.complete());
                AppMethodBeat.o(120635);
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        // emitting stays true after a direct termination and done turns away later signals, so no
        // drain follows.
        this.downstream.onComplete();
        AppMethodBeat.o(120635);
    }
    
    @Override
    public void onError(final Throwable t) {
        AppMethodBeat.i(120632);
        // Errors that arrive after termination go to RxJavaPlugins instead of downstream.
        if (this.done) {
            RxJavaPlugins.onError(t);
            AppMethodBeat.o(120632);
            return;
        }
        // n stays 1 only when another thread set done between the unlocked check and the lock.
        // That error is then routed to RxJavaPlugins.
        int n = 1;
        synchronized (this) {
            if (!this.done) {
                if (this.emitting) {
                    // done is set at once even though the error is only queued, so values arriving
                    // afterwards are dropped.
                    this.done = true;
                    LinkedBlockBuffer<Object> pendingQueue = this.pendingQueue;
                    if (pendingQueue == null) {
                        pendingQueue = new LinkedBlockBuffer<Object>(4);
                        this.pendingQueue = pendingQueue;
                    }
                    final Object error = NotificationLite.error(t);
                    // With delayErrors the error is appended after the pending values. Otherwise
                    // it is handed to setFirst instead of being appended.
                    if (this.delayErrors) {
                        pendingQueue.add(error);
                    }
                    else {
                        pendingQueue.setFirst(error);
                    }
                    AppMethodBeat.o(120632);
                    return;
                }
                this.done = true;
                this.emitting = true;
                n = 0;
            }
        }
        if (n != 0) {
            RxJavaPlugins.onError(t);
            AppMethodBeat.o(120632);
            return;
        }
        this.downstream.onError(t);
        AppMethodBeat.o(120632);
    }
    
    @Override
    public void onNext(final T obj) {
        AppMethodBeat.i(120626);
        if (this.done) {
            AppMethodBeat.o(120626);
            return;
        }
        // A null value disposes upstream and turns into a NullPointerException error, which
        // follows the normal onError path.
        if (obj == null) {
            this.upstream.dispose();
            this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            AppMethodBeat.o(120626);
            return;
        }
        synchronized (this) {
            if (this.done) {
                AppMethodBeat.o(120626);
                return;
            }
            if (this.emitting) {
                LinkedBlockBuffer<Object> pendingQueue = this.pendingQueue;
                if (pendingQueue == null) {
                    pendingQueue = new LinkedBlockBuffer<Object>(4);
                    this.pendingQueue = pendingQueue;
                }
                pendingQueue.add(NotificationLite.next(obj));
                AppMethodBeat.o(120626);
                return;
            }
            this.emitting = true;
        }
        // The value is delivered outside the lock; drainLoop then replays anything other threads
        // queued in the meantime.
        this.downstream.onNext(obj);
        this.drainLoop();
        AppMethodBeat.o(120626);
    }
    
    @Override
    public void onSubscribe(final Disposable upstream) {
        AppMethodBeat.i(120611);
        // validate accepts only the first Disposable, so a repeated onSubscribe neither replaces
        // upstream nor notifies downstream again.
        if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
        }
        AppMethodBeat.o(120611);
    }
}
