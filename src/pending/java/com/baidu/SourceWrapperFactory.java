/*
 * Builds an ErrorHandler that ignores all errors, bound to an optional coroutine Job. The $default
 * variant supplies a null job when the mask asks for the default.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SourceWrapperFactory {
    public static ErrorHandler wrap$default(kotlinx.coroutines.Job job, int i, Object obj) {
        AppMethodBeat.i(66155);
        // Bit 1 of the mask replaces any passed job with null, and obj is ignored. For example, i
        // = 1 gives wrap(null) and i = 0 keeps the job.
        if ((i & 1) != 0) {
            job = null;
        }
        ErrorHandler wrap = wrap(job);
        AppMethodBeat.o(66155);
        return wrap;
    }

    public static final ErrorHandler wrap(kotlinx.coroutines.Job job) {
        AppMethodBeat.i(66150);
        IgnoreAllErrorsHandler ignoreAllErrorsHandler = new IgnoreAllErrorsHandler(job);
        AppMethodBeat.o(66150);
        return ignoreAllErrorsHandler;
    }
}
