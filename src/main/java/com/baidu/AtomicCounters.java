/*
 * Adds to an Integer held in a MutableStateFlow without locks, using a read and compare-and-set
 * retry loop.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.internal.Symbol;

public final class AtomicCounters {
    static {
        AppMethodBeat.i(80832);
        new Symbol("NONE");
        new Symbol("PENDING");
        AppMethodBeat.o(80832);
    }

    // Adds i to the counter, retrying until the compare-and-set succeeds.
    public static final void addToCounter(MutableStateFlow<Integer> atomicValue, int i) {
        AppMethodBeat.i(80804);
        int intValue;
        // If another writer changes the value between the read and compareAndSet, the set fails
        // and the loop rereads. For example, it reads 5, another writer sets 6, the set fails, and
        // the retry writes 6 + i. The sum wraps on int overflow.
        do {
            intValue = ((Number) atomicValue.getValue()).intValue();
        } while (!atomicValue.compareAndSet(Integer.valueOf(intValue), Integer.valueOf(intValue + i)));
        AppMethodBeat.o(80804);
    }
}
