package com.baidu;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base of an operator's observer that sits between an upstream and a downstream ResultObserver2
 * and can take part in queue fusion: when the upstream is a QueueDisposable the operator may pull
 * its items through poll instead of receiving them in onNext.
 */
public abstract class BasicFuseableObserver<T, R> implements ResultObserver2<T>, QueueDisposable<R> {
    public final ResultObserver2<? super R> downstream;

    public Disposable upstream;

    /** The upstream as a queue, or null when it does not offer fusion. */
    public QueueDisposable<T> queue;

    public boolean done;

    /** The fusion mode that the upstream granted (NONE, SYNC or ASYNC). */
    public int sourceMode;

    public BasicFuseableObserver(ResultObserver2<? super R> downstream) {
        this.downstream = downstream;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                this.queue = (QueueDisposable<T>) d;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    /** A callback of the operator threw: the upstream is cancelled and the error goes downstream. */
    public final void fail(Throwable t) {
        Exceptions.throwIfFatal(t);
        upstream.dispose();
        onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    /**
     * Asks the upstream queue for the mode, unless the caller needs a thread boundary, which this
     * operator's callback may not cross; the granted mode is kept in sourceMode.
     */
    public final int fuseTransitively(int mode) {
        QueueDisposable<T> qd = this.queue;
        if (qd != null && (mode & BOUNDARY) == 0) {
            int m = qd.requestFusion(mode);
            if (m != NONE) {
                sourceMode = m;
            }
            return m;
        }
        return NONE;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public final boolean offer(R e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(R v1, R v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
