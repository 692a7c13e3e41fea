package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rejects a null errorMessage but does not keep it.
 */
public final class ErrorState implements Marker25, Listener2 {
    public ErrorState(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        AppMethodBeat.i(82953);
        AppMethodBeat.o(82953);
    }

    /** The same state for a load that failed with {@code exception} (null when nothing threw). */
    public ErrorState(String errorMessage, Throwable exception) {
        this(errorMessage);
    }
}
