/*
 * Wraps a throwable as a kotlin Result.Failure, and rethrows the stored exception when a result
 * object turns out to be one.
 */
package com.baidu;

import kotlin.Result;

public final class ResultsKt {
    public static final Object failure(Throwable exception) {
        Preconditions4.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            // Any other object, including a successful value or null, returns normally.
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
