/*
 * Runs a coroutine whose uncaught job failures go to the shared coroutine exception helper, using
 * the coroutine's own context.
 */
package com.baidu;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public class CoroutineErrorHandler2 extends AbstractCoroutine<Unit> {

    public CoroutineErrorHandler2(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    /**
     * Returning true marks the exception as handled here.
     */
    @Override
    public boolean handleJobException(Throwable e) {
        CoroutineExceptionHelper.handleException(getContext(), e);
        return true;
    }
}
