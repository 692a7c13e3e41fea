/*
 * Builds a channel implementation chosen by a capacity code and an overflow policy, plus a bridge
 * that fills in defaults from a bit mask.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelKt {
    /**
     * Mask bit 1 sets capacity 0, bit 2 sets SUSPEND, and bit 4 makes the handler null; the last
     * parameter is never read. For example, mask 3 yields createChannel(0, SUSPEND, handler),
     * which returns a RendezvousChannel.
     */
    public static Channel2 createChannel$default(int i, BufferOverflow bufferOverflow, UnaryFunction onUndeliveredElement, int mask, Object obj) {
        int capacity;
        BufferOverflow resolvedOverflow;
        AppMethodBeat.i(57986);
        if ((mask & 1) != 0) {
            capacity = 0;
        } else {
            capacity = i;
        }
        if ((mask & 2) != 0) {
            resolvedOverflow = BufferOverflow.SUSPEND;
        } else {
            resolvedOverflow = bufferOverflow;
        }
        Channel2 channel = createChannel(capacity, resolvedOverflow, (mask & 4) != 0 ? null : onUndeliveredElement);
        AppMethodBeat.o(57986);
        return channel;
    }

    public static final <E> Channel2<E> createChannel(int i, BufferOverflow bufferOverflow, UnaryFunction<? super E, UnitValue> onUndeliveredElement) {
        AppMethodBeat.i(57977);
        AbstractChannel channel;
        // -2 uses the companion's default capacity under SUSPEND and a buffer of 1 under any other
        // policy. -1 is accepted only with SUSPEND.
        if (i == -2) {
            channel = new BufferedChannel<>(bufferOverflow == BufferOverflow.SUSPEND ? Channel2.Companion.getDefaultCapacity() : 1, bufferOverflow, onUndeliveredElement);
        } else if (i == -1) {
            if (bufferOverflow != BufferOverflow.SUSPEND) {
                IllegalArgumentException e = new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                AppMethodBeat.o(57977);
                throw e;
            }
            channel = new ConflatedChannel<>(onUndeliveredElement);
        } else if (i == 0) {
            // Capacity 0 gets no buffer only under SUSPEND; any other policy gets a one-slot
            // buffer.
            channel = bufferOverflow == BufferOverflow.SUSPEND ? new RendezvousChannel<>(onUndeliveredElement) : new BufferedChannel<>(1, bufferOverflow, onUndeliveredElement);
        } else if (i == Integer.MAX_VALUE) {
            channel = new UnlimitedChannel<>(onUndeliveredElement);
        } else {
            // Capacity 1 with DROP_OLDEST reuses the same conflated type as -1. Any other
            // capacity, such as 5, gives a buffer of that size under the given policy.
            channel = i == 1 && bufferOverflow == BufferOverflow.DROP_OLDEST ? new ConflatedChannel<>(onUndeliveredElement) : new BufferedChannel<>(i, bufferOverflow, onUndeliveredElement);
        }
        AppMethodBeat.o(57977);
        return channel;
    }
}
