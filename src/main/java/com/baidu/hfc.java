package com.baidu;

import kotlin.coroutines.Continuation;

/**
 * Replays a stored failure: emit ignores its arguments and always throws error, checked or not.
 */
public final class hfc implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public Throwable error;

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        throw sneakyThrow(this.error);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
