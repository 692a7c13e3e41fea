/*
 * Adapts a two-argument callback into a kotlinx coroutines Flow. Each collection calls the stored
 * block once with the collector and the continuation, so whatever the block sends to that
 * collector is what gets emitted.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BlockFlow<T> extends AbstractFlow<T> {
    public final BinaryCallback<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(BinaryCallback<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> binaryCallback) {
        // The double cast only narrows the wildcard generics for storage; erasure means no check
        // happens at runtime.
        this.block = (BinaryCallback<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (BinaryCallback) binaryCallback;
    }

    @Override
    public Object collectSafely(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        AppMethodBeat.i(73317);
        Object apply = this.block.apply(flowCollector, continuation);
        // The suspended marker is passed through so the caller suspends; any other block result
        // becomes Unit.INSTANCE.
        if (apply == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            AppMethodBeat.o(73317);
            return apply;
        }
        // A block that finishes without suspending has its own return value discarded.
        Unit unit = Unit.INSTANCE;
        AppMethodBeat.o(73317);
        return unit;
    }
}
