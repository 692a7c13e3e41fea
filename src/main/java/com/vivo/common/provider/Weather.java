/*
 * Final and not instantiable: the constructor calls AppMethodBeat.o with 40894 and then throws a
 * RuntimeException with the message "Stub".
 */
package com.vivo.common.provider;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class Weather {
    public Weather(Context context) {
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(40894);
        throw runtimeException;
    }
}
