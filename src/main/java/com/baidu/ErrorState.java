package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rejects a null errorMessage but does not keep it.
 */
public final class ErrorState implements Marker25 {
    public ErrorState(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        AppMethodBeat.i(82953);
        AppMethodBeat.o(82953);
    }
}
