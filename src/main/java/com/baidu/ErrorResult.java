package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * A Result2 whose constructor takes a string but keeps nothing from it.
 */
public final class ErrorResult implements Result2 {
    public ErrorResult(String str) {
        AppMethodBeat.i(73680);
        AppMethodBeat.o(73680);
    }
}
