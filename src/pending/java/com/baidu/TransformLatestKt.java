package com.baidu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

public final class TransformLatestKt {
    static {
        AppMethodBeat.i(80939);
        SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
        AppMethodBeat.o(80939);
    }

    /**
     * A new upstream value cancels the transform still running for the previous value before one
     * starts for the new value.
     */
    public static final <T, R> Flow<R> transformLatest(Flow<? extends T> flow, TriFunction<? super FlowCollector<? super R>, ? super T, ? super Continuation<? super Unit>, ? extends Object> transform) {
        AppMethodBeat.i(80929);
        ChannelFlowTransformLatest channelFlowTransformLatest = new ChannelFlowTransformLatest(transform, flow, null, 0, null, 28, null);
        AppMethodBeat.o(80929);
        return channelFlowTransformLatest;
    }
}
