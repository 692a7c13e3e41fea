/*
 * Declares a coroutine job as a CoroutineContext element that can be started, cancelled, joined
 * and watched for completion, with children attached through handles. JobKt holds static helpers
 * for it. Two of them fill in defaulted arguments from a bit mask before calling the interface.
 * fold, get, minusKey and plus delegate to the CoroutineContext.Element defaults. Key2.INSTANCE is
 * the single key under which a job sits in a context.
 */
package com.baidu;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public interface Job extends CoroutineContext.Element {
    /**
     * All jobs share this one key, so a context holds at most one Job.
     */
    Job.Key2 KEY = Job.Key2.INSTANCE;

    ChildHandle attachChild(ChildJob child);

    CancellationException getCancellationException();

    Object join(Continuation<? super UnitValue> continuation);

    void cancel(CancellationException cause);

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, UnitValue> handler);

    boolean isActive();

    boolean start();

    DisposableHandle invokeOnCompletion(Function1<? super Throwable, UnitValue> handler);


    public static final class JobKt {
        public JobKt() {
        }

        /**
         * Default-argument bridge: bit 1 of mask marks cause as left out, which makes it null. obj
         * must be null, or the call throws UnsupportedOperationException.
         */
        public static void cancel(Job job, CancellationException cause, int mask, Object obj) {
            AppMethodBeat.i(60844);
            if (obj != null) {
                UnsupportedOperationException e = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancel");
                AppMethodBeat.o(60844);
                throw e;
            } else {
                CancellationException actualCause;
                if ((mask & 1) != 0) {
                    actualCause = null;
                } else {
                    actualCause = cause;
                }
                job.cancel(actualCause);
                AppMethodBeat.o(60844);
            }
        }

        public static <R> R fold(Job job, R initial, BinaryCallback<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            AppMethodBeat.i(60861);
            // Per the element default, operation is applied to initial and this job.
            Object res = CoroutineContext.Element.DefaultImpls.fold(job, initial, operation);
            AppMethodBeat.o(60861);
            return (R)res;
        }

        /**
         * Bit 1 of mask defaults onCancelling to false and bit 2 defaults invokeImmediately to
         * true. For example, mask 3 gives (false, true), and mask 0 keeps both passed arguments.
         */
        public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, boolean invokeImmediately, Function1 handler, int mask, Object obj) {
            AppMethodBeat.i(60853);
            if (obj != null) {
                UnsupportedOperationException e = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invokeOnCompletion");
                AppMethodBeat.o(60853);
                throw e;
            } else {
                boolean actualOnCancelling;
                if ((mask & 1) != 0) {
                    actualOnCancelling = false;
                } else {
                    actualOnCancelling = onCancelling;
                }
                boolean actualInvokeImmediately;
                if ((mask & 2) == 0) {
                    actualInvokeImmediately = invokeImmediately;
                }
                else {
                    actualInvokeImmediately = true;
                }
                DisposableHandle handle = job.invokeOnCompletion(actualOnCancelling, actualInvokeImmediately, handler);
                AppMethodBeat.o(60853);
                return handle;
            }
        }

        public static <E extends CoroutineContext.Element> E get(Job job, CoroutineContext.Key<E> key) {
            AppMethodBeat.i(60857);
            // Per the element default, this job is returned when key is its key, and null
            // otherwise.
            CoroutineContext.Element compElement = CoroutineContext.Element.DefaultImpls.get(job, key);
            AppMethodBeat.o(60857);
            return (E) compElement;
        }

        public static CoroutineContext minusKey(Job job, CoroutineContext.Key<?> key) {
            AppMethodBeat.i(60865);
            // Gives the empty context when key is this job's key, and the job itself otherwise.
            CoroutineContext context = CoroutineContext.Element.DefaultImpls.minusKey(job, key);
            AppMethodBeat.o(60865);
            return context;
        }

        public static CoroutineContext plus(Job job, CoroutineContext other) {
            AppMethodBeat.i(60869);
            // Combines the job with other; an element of other with the same key replaces the job.
            CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus(job, other);
            AppMethodBeat.o(60869);
            return context;
        }
    }

    public static final class Key2 implements CoroutineContext.Key<Job> {
        public static final Job.Key2 INSTANCE;

        static {
            AppMethodBeat.i(50551);
            // Built once when the class loads, so KEY and every lookup share one object.
            INSTANCE = new Job.Key2();
            AppMethodBeat.o(50551);
        }

    }
}
