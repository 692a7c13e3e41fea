/*
 * Resumes a coroutine continuation with cancellation support and exposes two marker tokens. If a
 * DispatchedContinuation's dispatcher needs a dispatch, the continuation gets its state set and is
 * handed to that dispatcher. Otherwise it is queued on the thread's unconfined event loop if one
 * is already running, or resumed inline on the current thread while the loop's use count is held.
 * Any other continuation is resumed directly with the value.
 */
package com.baidu;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ThreadContextKt;

public final class CoroutineResumeUtil {
    public static final StateToken undefinedToken;
    public static final StateToken reusableClaimedToken;

    static {
        AppMethodBeat.i(64378);
        undefinedToken = new StateToken("UNDEFINED");
        reusableClaimedToken = new StateToken("REUSABLE_CLAIMED");
        AppMethodBeat.o(64378);
    }

    public static final StateToken getUndefinedToken() {
        return undefinedToken;
    }

    /**
     * The mask i drops the cancellation callback when bit value 2 is set: i = 2 passes null, and i
     * = 0 keeps block.
     */
    public static void resumeCancellable(Continuation continuation, Object obj, Function1 block, int i, Object obj2) {
        AppMethodBeat.i(64298);
        if ((i & 2) != 0) {
            block = null;
        }
        resumeCancellable(continuation, obj, block);
        AppMethodBeat.o(64298);
    }

    public static final <T> void resumeCancellable(Continuation<? super T> continuation, Object value, Function1<? super Throwable, UnitValue> onCancellation) {
        AppMethodBeat.i(64294);
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            // immediate is what gets stored as state or passed to a cancelled resume; the inline
            // path below still resumes the delegate with the raw value.
            Object immediate = ResultKt.toResultOrMap(value, onCancellation);
            if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
                dispatched.state = immediate;
                dispatched.resumeMode = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
            } else {
                DebugFlags.enable();
                EventLoop eventLoop = ThreadLocalEventLoop.threadLocal.getEventLoop();
                // Queuing on a loop that is already active, instead of running here, keeps this
                // resume from nesting another run on the current stack.
                if (eventLoop.isUnconfinedLoopActive()) {
                    dispatched.state = immediate;
                    dispatched.resumeMode = 1;
                    eventLoop.dispatchUnconfined(dispatched);
                } else {
                    // Every exit from this branch decrements the count again, either at the normal
                    // end below or before the rethrow when resumeWithException itself fails.
                    eventLoop.incrementUseCount(true);
                    try {

                        Job cancelled = dispatched.getContext().get(Job.KEY);
                        int c = 0;
                        // A Job in the context that is no longer active turns the resume into a
                        // cancellation. resumeCancelled and resumeWith receive its
                        // CancellationException, and c = 1 stops the delegate from also receiving
                        // value.
                        if (cancelled != null && !cancelled.isActive()) {
                            CancellationException cancellationException = cancelled.getCancellationException();
                            dispatched.resumeCancelled(immediate, cancellationException);
                            Result.Companion companion = Result.Companion;
                            Object failure = ResultsKt.failure(cancellationException);
                            Result.a(failure);
                            dispatched.resumeWith(failure);
                            c = 1;
                        }
                        if (c == 0) {
                            Continuation delegate = dispatched.delegate;
                            Object obj = dispatched.countOrElement;
                            CoroutineContext context = delegate.getContext();
                            Object oldValue = ThreadContextKt.b(context, obj);
                            UndispatchedCoroutine undispatchedCompletion = oldValue != ThreadContextKt.a ? ThreadContextUpdater.updateContext(delegate, context, oldValue) : null;
                            try {
                                dispatched.delegate.resumeWith(value);
                                UnitValue unit = UnitValue.INSTANCE;
                            } catch (Throwable th) {
                                // The saved context is restored only when there is no undispatched
                                // completion or tryClearSaved returns true; the same rule applies
                                // on the throw path and the normal path.
                                if (undispatchedCompletion == null || undispatchedCompletion.tryClearSaved()) {
                                    ThreadContextKt.a(context, oldValue);
                                }
                                AppMethodBeat.o(64294);
                                throw th;
                            }
                            if (undispatchedCompletion == null || undispatchedCompletion.tryClearSaved()) {
                                ThreadContextKt.a(context, oldValue);
                            }
                        }
                        // Runs the events queued on the unconfined loop during the resume before
                        // the use count is released.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable th2) {
                        try {
                            dispatched.resumeWithException(th2, null);
                        } catch (Throwable th3) {
                            eventLoop.decrementUseCount(true);
                            AppMethodBeat.o(64294);
                            throw th3;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
            }
        } else {
            // onCancellation is not used on this path.
            continuation.resumeWith(value);
        }
        AppMethodBeat.o(64294);

    }
}
