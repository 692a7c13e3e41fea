/*
 * Builds a CancellationException that carries both a message and a cause; the exception's
 * constructor takes only the message, so initCause attaches the cause afterwards.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.CancellationException;

public final class CancellationUtils {
    public static final CancellationException createCancellationException(String message, Throwable cause) {
        AppMethodBeat.i(66337);
        CancellationException cancellationException = new CancellationException(message);
        cancellationException.initCause(cause);
        AppMethodBeat.o(66337);
        return cancellationException;
    }
}
