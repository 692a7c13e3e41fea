package com.baidu;

import kotlin.coroutines.Continuation;

/**
 * Replays a stored failure: a ignores its arguments and always throws error, checked or not.
 */
public final class hfc implements tec<Object> {
    public Throwable error;

    @Override
    public Object a(Object value, Continuation<? super UnitValue> continuation) {
        throw sneakyThrow(this.error);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
