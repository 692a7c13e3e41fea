/*
 * An RxJava 1 operator that places a buffering subscriber between an upstream and its downstream
 * subscriber. Upstream items are wrapped with NotificationLite into a ConcurrentLinkedQueue. A
 * BackpressureDrainManager, installed as the downstream's producer, passes them on as the
 * downstream requests them and delivers the terminal event once the queue is empty. One shared
 * instance is held in InstanceHolder. With the fields as set here, initialRequest is null, so no
 * capacity limit applies and tryConsumeRequest accepts every item.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import rx.BackpressureOverflow;
import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.exceptions.MissingBackpressureException;
import rx.internal.operators.NotificationLite;
import rx.internal.util.BackpressureDrainManager;

public class BackpressureOperator<T> implements Observable.Operator {
    /**
     * Null leaves the subscriber's requested counter unset, and tryConsumeRequest treats that as
     * unlimited capacity.
     */
    public final Long initialRequest = null;
    public final VoidAction onDropAction = null;
    public final BackpressureOverflow.Strategy overflowStrategy = BackpressureOverflow.ON_OVERFLOW_DEFAULT;

    public static <T> BackpressureOperator<T> getInstance() {
        // The unchecked cast lets the single shared instance serve any element type.
        return (BackpressureOperator<T>) InstanceHolder.INSTANCE;
    }

    @Override
    public Object call(Object child) {
        AppMethodBeat.i(80653);
        // The raw Operator signature takes and returns Object, so the child is cast and handed to
        // wrap.
        Subscriber<? super T> wrap = wrap((Subscriber<? super T>) child);
        AppMethodBeat.o(80653);
        return wrap;
    }

    public Subscriber<? super T> wrap(Subscriber<? super T> s) {
        AppMethodBeat.i(80649);
        BackpressureSubscriber<T> subscriber = new BackpressureSubscriber<>(s, this.initialRequest, this.onDropAction, this.overflowStrategy);
        // Adding the wrapper to the child links their subscriptions, so unsubscribing the child
        // also unsubscribes the wrapper from upstream. Setting the drain manager as producer turns
        // child requests into drain passes.
        s.add(subscriber);
        s.setProducer(subscriber.getDrainManager());
        AppMethodBeat.o(80649);
        return subscriber;
    }

    public static final class BackpressureSubscriber<T> extends Subscriber<T> implements BackpressureDrainManager.BackpressureQueueCallback {
        public final BackpressureDrainManager drainManager;
        public final Subscriber<? super T> downstream;
        public final VoidAction onOverflow;
        public final AtomicLong requested;
        public final ConcurrentLinkedQueue<Object> queue;
        public final BackpressureOverflow.Strategy strategy;
        public final AtomicBoolean terminated;

        public BackpressureSubscriber(Subscriber<? super T> downstream2, Long initialRequest, VoidAction onOverflow2, BackpressureOverflow.Strategy strategy2) {
            AppMethodBeat.i(76262);
            this.queue = new ConcurrentLinkedQueue<>();
            this.terminated = new AtomicBoolean(false);
            this.downstream = downstream2;
            // When set, requested counts how many more items the queue may take. It goes down for
            // each accepted item and up for each item polled out.
            this.requested = initialRequest != null ? new AtomicLong(initialRequest.longValue()) : null;
            this.onOverflow = onOverflow2;
            this.drainManager = new BackpressureDrainManager(this);
            this.strategy = strategy2;
            AppMethodBeat.o(76262);
        }

        @Override
        public void onCompleted() {
            AppMethodBeat.i(76272);
            if (!this.terminated.get()) {
                // The terminated check covers the case where tryConsumeRequest has already sent an
                // overflow error downstream directly.
                this.drainManager.terminateAndDrain();
            }
            AppMethodBeat.o(76272);
        }

        @Override
        public void onStart() {
            AppMethodBeat.i(76267);
            // Upstream is asked for unbounded items; any limit is enforced locally by
            // tryConsumeRequest, not through requests sent upstream.
            request(Long.MAX_VALUE);
            AppMethodBeat.o(76267);
        }

        @Override
        public void onError(Throwable e) {
            AppMethodBeat.i(76276);
            if (!this.terminated.get()) {
                this.drainManager.terminateAndDrain(e);
            }
            AppMethodBeat.o(76276);
        }

        @Override
        public void onNext(T t) {
            AppMethodBeat.i(76281);
            // A rejected item is dropped without being queued; the overflow path has already dealt
            // with it or ended the stream.
            if (!tryConsumeRequest()) {
                AppMethodBeat.o(76281);
                return;
            }
            this.queue.offer(NotificationLite.next(t));
            // drain delivers queued items only as far as the downstream has requested; the rest
            // stay in the queue.
            this.drainManager.drain();
            AppMethodBeat.o(76281);
        }

        @Override
        public boolean accept(Object value) {
            AppMethodBeat.i(76283);
            // NotificationLite.accept unwraps the stored value and calls the matching downstream
            // method; it returns true when the value was a terminal event.
            boolean a = NotificationLite.accept(this.downstream, value);
            AppMethodBeat.o(76283);
            return a;
        }

        @Override
        public void complete(Throwable e) {
            AppMethodBeat.i(76287);
            if (e != null) {
                // The drain manager calls this after termination once the queue is empty; a null
                // error means normal completion.
                this.downstream.onError(e);
            } else {
                this.downstream.onCompleted();
            }
            AppMethodBeat.o(76287);
        }

        @Override
        public Object peek() {
            AppMethodBeat.i(76292);
            Object peek = this.queue.peek();
            AppMethodBeat.o(76292);
            return peek;
        }

        @Override
        public Object poll() {
            AppMethodBeat.i(76297);
            Object poll = this.queue.poll();
            AtomicLong atomicLong = this.requested;
            // Each item leaving the queue frees one unit of capacity, whether it was delivered or
            // dropped to make room.
            if (atomicLong != null && poll != null) {
                atomicLong.incrementAndGet();
            }
            AppMethodBeat.o(76297);
            return poll;
        }

        // Takes one unit of the remaining capacity; when none is left the strategy decides whether to drop the oldest item.
        public final boolean tryConsumeRequest() {
            AppMethodBeat.i(76322);
            if (this.requested == null) {
                AppMethodBeat.o(76322);
                return true;
            }
            long requests;
            do {
                requests = this.requested.get();
                // Example: with requested at 0, a dropping strategy polls the oldest item, which
                // raises requested to 1. The compareAndSet from the stale 0 then fails, the loop
                // rereads 1 and takes it back to 0, and the new item is accepted.
                if (requests <= 0) {
                    boolean doNotDrop;
                    try {
                        doNotDrop = this.strategy.mayAttemptDrop() && poll() != null;
                    } catch (MissingBackpressureException e) {
                        // Only the first overflow error unsubscribes upstream and reaches
                        // downstream; terminated then stops onCompleted and onError from draining
                        // again.
                        if (this.terminated.compareAndSet(false, true)) {
                            unsubscribe();
                            this.downstream.onError(e);
                        }
                        doNotDrop = false;
                    }
                    // The overflow action runs on every overflow, whether or not an item was
                    // dropped. If it throws, the stream is ended with that error and the item is
                    // rejected.
                    if (this.onOverflow != null) {
                        try {
                            this.onOverflow.call();
                        } catch (Throwable onOverflowException) {
                            Exceptions.throwIfFatal(onOverflowException);
                            this.drainManager.terminateAndDrain(onOverflowException);
                            AppMethodBeat.o(76322);
                            return false;
                        }
                    }
                    if (!doNotDrop) {
                        AppMethodBeat.o(76322);
                        return false;
                    }
                }
            } while (!this.requested.compareAndSet(requests, requests - 1));
            AppMethodBeat.o(76322);
            return true;
        }

        public Producer getDrainManager() {
            return this.drainManager;
        }
    }

    public static final class InstanceHolder {
        public static final BackpressureOperator<?> INSTANCE;

        static {
            AppMethodBeat.i(112684);
            INSTANCE = new BackpressureOperator<>();
            AppMethodBeat.o(112684);
        }
    }
}
