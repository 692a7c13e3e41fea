/*
 * Holds one shared coroutine Symbol named REMOVE_PREPARED, created in the static initializer so
 * callers can compare against it by identity.
 */
package com.baidu;

import kotlinx.coroutines.internal.Symbol;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class RemovePreparedSentinel {
    public static final Object removePreparedSentinel;

    static {
        AppMethodBeat.i(66010);
        removePreparedSentinel = new Symbol("REMOVE_PREPARED");
        AppMethodBeat.o(66010);
    }
}
