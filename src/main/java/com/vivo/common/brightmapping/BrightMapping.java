/*
 * Cannot be instantiated: the constructor calls AppMethodBeat.o with 37248 and then always throws
 * a RuntimeException with the message "Stub".
 */
package com.vivo.common.brightmapping;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BrightMapping {
    public BrightMapping(Context context) {
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(37248);
        throw runtimeException;
    }
}
