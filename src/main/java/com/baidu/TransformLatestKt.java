/*
 * Builds a transformLatest flow in which each upstream value is passed to the transform, and a
 * newer value cancels the transform still running for the previous one. Results go through a
 * buffered channel that suspends the sender when it is full, with no extra coroutine context.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.SystemPropsKt;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

public final class TransformLatestKt {
    static {
        AppMethodBeat.i(80939);
        // Reads the defaultConcurrency system property with a default of 16 and an allowed range
        // of 1 to Integer.MAX_VALUE.
        SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
        AppMethodBeat.o(80939);
    }

    public static final <T, R> Flow<R> transformLatest(Flow<? extends T> flow, Function3<? super FlowCollector<? super R>, ? super T, ? super Continuation<? super Unit>, ? extends Object> transform) {
        AppMethodBeat.i(80929);
        ChannelFlowTransformLatest channelFlowTransformLatest = new ChannelFlowTransformLatest(transform, flow, EmptyCoroutineContext.INSTANCE, Channel.BUFFERED, BufferOverflow.SUSPEND);
        AppMethodBeat.o(80929);
        return channelFlowTransformLatest;
    }
}
