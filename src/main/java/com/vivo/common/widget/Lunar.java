/*
 * Cannot be instantiated: its constructor calls AppMethodBeat.o with 39429 and then throws a
 * RuntimeException with the message "Stub".
 */
package com.vivo.common.widget;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Lunar {
    public Lunar(Context context) {
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(39429);
        throw runtimeException;
    }
}
