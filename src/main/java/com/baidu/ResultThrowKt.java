/*
 * Rethrows the stored exception when the FlowCollector is a ThrowingCollector, and otherwise
 * returns without doing anything.
 */
package com.baidu;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.ThrowingCollector;

public final class ResultThrowKt {
    public static final void throwOnFailure(FlowCollector<?> flowCollector) {
        try {
            if (flowCollector instanceof ThrowingCollector) {
                // The catch below receives this same throwable and passes it to rethrowUnchecked,
                // which throws it unchanged. A checked exception therefore reaches callers without
                // a throws clause.
                throw ((ThrowingCollector) flowCollector).e;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
