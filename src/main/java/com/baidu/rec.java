/*
 * Holds one shared instance, in a, of a Kotlin Flow with no values; collect never calls the
 * collector and returns Unit.INSTANCE at once.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import kotlin.Unit;

public final class rec implements kotlinx.coroutines.flow.Flow<Object> {
    public static final rec a;

    static {
        AppMethodBeat.i(83136);
        a = new rec();
        AppMethodBeat.o(83136);
    }

    // Completes immediately without emitting anything.
    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector<? super Object> collector, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
