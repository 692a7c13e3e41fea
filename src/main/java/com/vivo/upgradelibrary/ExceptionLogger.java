/*
 * Logs an error under the given tag whose text is the message followed by e's string form,
 * attaching the second exception.
 */
package com.vivo.upgradelibrary;

import com.vivo.upgradelibrary.common.log.Logger2;

public abstract class ExceptionLogger {

    public static void logException(String message, Exception e, String tag, Exception exception) {
        Logger2.error(tag, new StringBuilder(message).append(e).toString(), exception);
    }
}
