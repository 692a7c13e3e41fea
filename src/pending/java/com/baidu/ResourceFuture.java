/*
 * A Future that also serves as a Glide target and request listener: it reports a fixed size, and
 * its load callbacks record success, failure or cancellation and wake any waiters. get blocks in
 * waitForResult through the Waiter, using wait and notifyAll on this instance, until one of the
 * three flags is set or the timeout passes. Every write to the flags happens under this instance's
 * monitor, and every read goes through a synchronized method.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResourceFuture<R> implements TypedFuture<R>, GlideRequestListener<R> {

    /**
     * One stateless Waiter shared by all instances; it only calls wait or notifyAll on the object
     * passed to it.
     */
    public static final Waiter DEFAULT_WAITER;
    public final boolean useBlockingWait;
    public final int width;
    public final int height;
    public final Waiter waiter;
    public R result;
    public ImageRequest request;
    public boolean resourceReady;

    public GlideException exception;

    static {
        AppMethodBeat.i(21350);
        DEFAULT_WAITER = new Waiter();
        AppMethodBeat.o(21350);
    }

    public boolean loadFailed;

    public boolean cancelled;

    /**
     * Defaults to blocking-wait checks, so get on an unfinished future must run off the main
     * thread.
     */
    public ResourceFuture(int width, int height) {
        this(width, height, true, DEFAULT_WAITER);
    }

    public ResourceFuture(int width, int height, boolean useBlockingWait, Waiter waiter) {
        this.width = width;
        this.height = height;
        this.useBlockingWait = useBlockingWait;
        this.waiter = waiter;
    }

    @Override
    public synchronized void setRequest(ImageRequest request) {
        this.request = request;
    }

    @Override
    public synchronized ImageRequest getRequest() {
        return request;
    }

    @Override
    public void getSize(SizeChangeListener cb) {
        AppMethodBeat.i(21251);
        // The size is reported at once from the fixed dimensions, so removeSizeCallback has
        // nothing to undo.
        cb.onSizeChanged(width, height);
        AppMethodBeat.o(21251);
    }

    @Override
    public void removeSizeCallback(SizeChangeListener cb) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadPlaceholder(Drawable placeholder) {
    }

    @Override
    public synchronized void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        AppMethodBeat.i(21216);
        ImageRequest toClearOnCancel = null;
        synchronized (this) {
            // Returns false once loaded, failed or already cancelled; otherwise it sets cancelled
            // and wakes waiters under the lock. Only when mayInterruptIfRunning is true is the
            // request detached and cleared.
            if (isDone()) {
                AppMethodBeat.o(21216);
                return false;
            }
            cancelled = true;
            waiter.notifyWaiters(this);
            if (mayInterruptIfRunning) {
                toClearOnCancel = request;
                request = null;
            }
        }
        // The request is cleared outside the lock.
        if (toClearOnCancel != null) {
            toClearOnCancel.clear();
        }
        AppMethodBeat.o(21216);
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return cancelled || resourceReady || loadFailed;
    }

    @Override
    public R get() throws InterruptedException, ExecutionException {
        try {
            AppMethodBeat.i(21237);
            // null means no deadline; any TimeoutException from waitForResult is rethrown as an
            // AssertionError.
            R result = waitForResult(null);
            AppMethodBeat.o(21237);
            return result;
        } catch (TimeoutException e) {
            AssertionError assertionError = new AssertionError(e);
            AppMethodBeat.o(21237);
            throw assertionError;
        }
    }

    @Override
    public R get(long time, TimeUnit timeUnit) throws InterruptedException, ExecutionException,
        TimeoutException {
        AppMethodBeat.i(21241);
        // A zero or negative time skips waiting, so a pending future throws TimeoutException at
        // once, as in get(0, SECONDS).
        R result = waitForResult(timeUnit.toMillis(time));
        AppMethodBeat.o(21241);
        return result;
    }

    @Override
    public synchronized void applyTransition(R resource, ImageTransition<? super R> transition) {
    }

    public final synchronized R waitForResult(Long variedTimeoutMs) throws ExecutionException,
        InterruptedException, TimeoutException {
        AppMethodBeat.i(21320);
        // The background-thread check is skipped once the future is done, so finished results can
        // be read on any thread.
        if (useBlockingWait && !isDone()) {
            PoolFactory.assertBackgroundThread();
        }
        // Before waiting, cancellation takes precedence over failure, and failure over success.
        if (cancelled) {
            CancellationException cancellationException = new CancellationException();
            AppMethodBeat.o(21320);
            throw cancellationException;
        } else if (loadFailed) {
            ExecutionException executionException = new ExecutionException(this.exception);
            AppMethodBeat.o(21320);
            throw executionException;
        } else if (resourceReady) {
            R r = result;
            AppMethodBeat.o(21320);
            return r;
        }

        // null waits once with timeout 0, which means no time limit. A positive timeout loops on
        // the remaining time: with 500 ms and a wake-up after 200 ms, it waits about 300 ms more.
        // Zero or negative skips waiting.
        if (variedTimeoutMs == null) {
            waiter.waitOn(this, 0);
        } else if (variedTimeoutMs > 0) {
            long now = System.currentTimeMillis();
            long deadline = now + variedTimeoutMs;
            while (!isDone() && now < deadline) {
                waiter.waitOn(this, deadline - now);
                now = System.currentTimeMillis();
            }
        }

        // Thread.interrupted clears the interrupt flag while reporting it; after waiting, failure
        // is checked before cancellation, the reverse of the early checks.
        if (Thread.interrupted()) {
            InterruptedException interruptedException = new InterruptedException();
            AppMethodBeat.o(21320);
            throw interruptedException;
        } else if (loadFailed) {
            ExecutionException executionException2 = new ExecutionException(this.exception);
            AppMethodBeat.o(21320);
            throw executionException2;
        } else if (cancelled) {
            CancellationException cancellationException2 = new CancellationException();
            AppMethodBeat.o(21320);
            throw cancellationException2;
        } else if (!resourceReady) {
            TimeoutException timeoutException = new TimeoutException();
            AppMethodBeat.o(21320);
            throw timeoutException;
        } else {
            R r2 = result;
            AppMethodBeat.o(21320);
            return r2;
        }
    }

    @Override
    public synchronized boolean onLoadFailed(GlideException e, Object model, ResultSource2<R> target,
        boolean isFirstResource) {
        AppMethodBeat.i(21336);
        loadFailed = true;
        exception = e;
        waiter.notifyWaiters(this);
        AppMethodBeat.o(21336);
        // Returning false lets Glide go on to notify the target as well.
        return false;
    }

    @Override
    public synchronized boolean onResourceReady(
        R resource,
        Object model,
        ResultSource2<R> target,
        DataSource dataSource,
        boolean isFirstResource) {
        AppMethodBeat.i(21345);
        resourceReady = true;
        result = resource;
        waiter.notifyWaiters(this);
        AppMethodBeat.o(21345);
        // Returning false lets Glide go on to deliver the resource to the target as well.
        return false;
    }

    /**
     * Callers must hold the monitor of o, as Object.wait and notifyAll require; every call here
     * runs inside a synchronized method or block on this future.
     */
    public static class Waiter {

        public void waitOn(Object o, long timeoutMillis) throws InterruptedException {
            AppMethodBeat.i(9242);
            o.wait(timeoutMillis);
            AppMethodBeat.o(9242);
        }

        public void notifyWaiters(Object o) {
            AppMethodBeat.i(9246);
            o.notifyAll();
            AppMethodBeat.o(9246);
        }
    }
}
