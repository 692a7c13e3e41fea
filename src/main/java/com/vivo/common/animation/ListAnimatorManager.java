/*
 * Cannot be instantiated: its only constructor calls AppMethodBeat.o with 39802 and then throws a
 * RuntimeException with the message "Stub".
 */
package com.vivo.common.animation;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ListAnimatorManager {
    public ListAnimatorManager(Context context) {
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(39802);
        throw runtimeException;
    }
}
