/*
 * Generic coroutine type that also implements Deferred and SelectClause, with each interface
 * method passing its work to inherited or static members. The instance method b routes through the
 * static a, which calls d on the given coroutine, and i returns the value of l cast to T.
 */
package com.baidu;

import kotlin.coroutines.Continuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.coroutines.CoroutineContext;

public class DeferredCoroutine<T> extends AbstractCoroutine<T> implements Deferred<T>, SelectClause<T> {
    public DeferredCoroutine(CoroutineContext parentContext, boolean active) {
        // Always passes true as the middle constructor argument and forwards active unchanged.
        super(parentContext, true, active);
    }

    public static Object a(DeferredCoroutine deferred, Continuation continuation) {
        AppMethodBeat.i(62435);
        Object awaitInternal = deferred.d(continuation);
        AppMethodBeat.o(62435);
        return awaitInternal;
    }

    @Override
    public T i() {
        AppMethodBeat.i(62425);
        Object l = l();
        AppMethodBeat.o(62425);
        return (T) l;
    }

    @Override
    public <R> void a(CoroutineCall<? super R> cause, BinaryCallback<? super T, ? super Continuation<? super R>, ? extends Object> each) {
        AppMethodBeat.i(62447);
        b(cause, each);
        AppMethodBeat.o(62447);
    }

    @Override
    public Object b(Continuation<? super T> continuation) {
        AppMethodBeat.i(62429);
        // Sends the call through the static helper, which then calls d on this instance.
        Object result = a(this, continuation);
        AppMethodBeat.o(62429);
        return result;
    }
}
