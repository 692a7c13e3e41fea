/*
 * A coroutine dispatcher that never dispatches by itself: resumed work runs directly in the
 * resuming thread, and dispatch only accepts the call that yield makes. The single shared INSTANCE
 * is created in the static initializer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UnconfinedDispatcher extends CoroutineDispatcher {
    public static final UnconfinedDispatcher INSTANCE;

    static {
        AppMethodBeat.i(47405);
        INSTANCE = new UnconfinedDispatcher();
        AppMethodBeat.o(47405);
    }

    @Override
    public String toString() {
        // This string is what the dispatcher shows wherever it is printed, such as in coroutine
        // debug output.
        return "Dispatchers.Unconfined";
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // false tells kotlinx.coroutines to resume continuations in place instead of calling
        // dispatch.
        return false;
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        AppMethodBeat.i(47401);
        // With a YieldContext in the context, its dispatcherWasUnconfined flag is set and the runnable is not run; any
        // other call throws.
        kotlinx.coroutines.YieldContext yieldContext = coroutineContext.get(kotlinx.coroutines.YieldContext.Key);
        if (yieldContext != null) {
            yieldContext.dispatcherWasUnconfined = true;
            AppMethodBeat.o(47401);
            return;
        }
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Dispatchers.Unconfined.dispatch function can only be used by the yield function. If you wrap Unconfined dispatcher in your code, make sure you properly delegate isDispatchNeeded and dispatch calls.");
        AppMethodBeat.o(47401);
        throw unsupportedOperationException;
    }
}
