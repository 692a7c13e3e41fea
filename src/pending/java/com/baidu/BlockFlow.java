package com.baidu;

import kotlin.coroutines.Continuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlinx.coroutines.flow.AbstractFlow;

public final class BlockFlow<T> extends AbstractFlow<T> {
    public final BinaryCallback<tec<? super T>, Continuation<? super UnitValue>, Object> block;

    public BlockFlow(BinaryCallback<? super tec<? super T>, ? super Continuation<? super UnitValue>, ? extends Object> binaryCallback) {
        // Unchecked cast that narrows the wildcard types so the block can be called directly.
        this.block = (BinaryCallback<tec<? super T>, Continuation<? super UnitValue>, Object>) (BinaryCallback) binaryCallback;
    }

    @Override
    public Object collectSafely(tec<? super T> flowCollector, Continuation<? super UnitValue> continuation) {
        AppMethodBeat.i(73317);
        Object apply = this.block.apply(flowCollector, continuation);
        // The suspended marker is passed through so the caller suspends; any other block result
        // becomes UnitValue.INSTANCE.
        if (apply == CoroutineIntrinsicsKt.getCoroutineSuspended()) {
            AppMethodBeat.o(73317);
            return apply;
        }
        UnitValue unitValue = UnitValue.INSTANCE;
        AppMethodBeat.o(73317);
        return unitValue;
    }
}
