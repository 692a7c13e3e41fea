package com.baidu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlinx.coroutines.flow.SharedFlowImpl;

public final class SharedFlowSlot extends RuleProvider {
    public long index = -1L; // -1 means the slot is free
    public Continuation<? super Unit> continuation;

    @Override
    public boolean allocate(Object o) {
        AppMethodBeat.i(81512);
        boolean allocated = allocate((SharedFlowImpl) o);
        AppMethodBeat.o(81512);
        return allocated;
    }

    @Override
    public Continuation[] free(Object o) {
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
        index = sharedFlow.l();
        AppMethodBeat.o(81499);
        return true;
    }

    public Continuation<Unit>[] free(SharedFlowImpl<?> sharedFlow) {
        AppMethodBeat.i(81510);
        // Freeing a free slot is caught only while debug assertions are on; otherwise -1 is passed
        // on to c.
        if (DebugFlags.isAssertionsEnabled() && !(index >= 0)) {
            AssertionError assertionError = new AssertionError();
            AppMethodBeat.o(81510);
            throw assertionError;
        }
        // The old index is read before the reset so that c receives it.
        long j = index;
        index = -1L; // make it free
        // The stored continuation is dropped on every free.
        continuation = null;
        Continuation<Unit>[] continuations = sharedFlow.c(j);
        AppMethodBeat.o(81510);
        return continuations;
    }
}
