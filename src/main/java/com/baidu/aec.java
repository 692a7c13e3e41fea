/*
 * Static entry point that forwards a channel and a cause to kotlinx.coroutines'
 * ChannelsKt.cancelConsumed, wrapped in AppMethodBeat tracing calls.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class aec {
    /**
     * Forwards both arguments unchanged to ChannelsKt.cancelConsumed.
     */
    public static final void a(kotlinx.coroutines.channels.ReceiveChannel<?> channel, Throwable th) {
        AppMethodBeat.i(54294);
        kotlinx.coroutines.channels.ChannelsKt.cancelConsumed(channel, th);
        AppMethodBeat.o(54294);
    }
}
