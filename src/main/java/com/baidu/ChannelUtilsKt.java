/*
 * Cancels a receive channel for a consumer and passes along the consumer's failure as the reason,
 * so the channel's producer sees why it was stopped.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.channels.ReceiveChannel;

public final class ChannelUtilsKt {
    public static final void cancelConsumer(ReceiveChannel<?> receiveChannel, Throwable cause) {
        CancellationException cancellationException = null;
        AppMethodBeat.i(54618);
        if (cause != null) {
            // A cause that is already a CancellationException is passed through unchanged, and any
            // other cause is wrapped in a new one. A null cause cancels with a null exception.
            if (cause instanceof CancellationException) {
                cancellationException = (CancellationException) cause;
            }
            if (cancellationException == null) {
                cancellationException = CancellationUtils.createCancellationException("Channel was consumed, consumer had failed", cause);
            }
        }
        receiveChannel.cancel(cancellationException);
        AppMethodBeat.o(54618);
    }
}
