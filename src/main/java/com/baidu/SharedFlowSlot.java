package com.baidu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class SharedFlowSlot extends AbstractSharedFlowSlot {
    public long index = -1L; // -1 means the slot is free
    public Continuation<? super Unit> continuation;

    @Override
    public boolean allocateLocked(Object o) {
        AppMethodBeat.i(81512);
        boolean allocated = allocate((SharedFlowImpl) o);
        AppMethodBeat.o(81512);
        return allocated;
    }

    @Override
    public Continuation[] freeLocked(Object o) {
        AppMethodBeat.i(81515);
        Continuation<Unit>[] continuations = free((SharedFlowImpl) o);
        AppMethodBeat.o(81515);
        return continuations;
    }

    public boolean allocate(SharedFlowImpl<?> sharedFlow) {
        AppMethodBeat.i(81499);
        // A slot already in use is left untouched and reports false.
        if (index >= 0) {
            AppMethodBeat.o(81499);
            return false;
        }
        index = sharedFlow.updateNewCollectorIndexLocked$kotlinx_coroutines_core();
        AppMethodBeat.o(81499);
        return true;
    }

    public Continuation<Unit>[] free(SharedFlowImpl<?> sharedFlow) {
        AppMethodBeat.i(81510);
        // Freeing a free slot is caught only while debug assertions are on; otherwise -1 is passed
        // on to the flow's index update.
        if (DebugKt.getASSERTIONS_ENABLED() && !(index >= 0)) {
            AssertionError assertionError = new AssertionError();
            AppMethodBeat.o(81510);
            throw assertionError;
        }
        // The old index is read before the reset so that the flow's index update receives it.
        long j = index;
        index = -1L; // make it free
        // The stored continuation is dropped on every free.
        continuation = null;
        Continuation<Unit>[] continuations = sharedFlow.updateCollectorIndexLocked$kotlinx_coroutines_core(j);
        AppMethodBeat.o(81510);
        return continuations;
    }
}
