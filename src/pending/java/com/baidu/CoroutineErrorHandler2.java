package com.baidu;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

public class CoroutineErrorHandler2 extends eac<Unit> {

    public CoroutineErrorHandler2(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    @Override
    public boolean g(Throwable e) {
        CoroutineExceptionHelper.handleException(getContext(), e);
        return true;
    }
}
