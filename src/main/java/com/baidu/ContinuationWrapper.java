/*
 * Wraps a coroutine continuation under a replacement context. Resumption goes straight to the
 * wrapped continuation, while getContext reports the supplied context instead of the delegate's
 * own.
 */
package com.baidu;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.Continuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame {
    public final Continuation<T> delegate;
    public final CoroutineContext context;

    /**
     * This frame reports no stack trace element of its own.
     */
    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public void resumeWith(Object obj) {
        AppMethodBeat.i(78466);
        this.delegate.resumeWith(obj);
        AppMethodBeat.o(78466);
    }

    public ContinuationWrapper(Continuation<? super T> continuation2, CoroutineContext coroutineContext) {
        this.delegate = (Continuation<T>) continuation2;
        this.context = coroutineContext;
    }

    /**
     * The delegate is exposed as the caller frame only when it is itself a stack frame, so debug
     * stack walking continues through it; otherwise the chain stops here.
     */
    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation2 = this.delegate;
        if (continuation2 instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation2;
        }
        return null;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }
}
