/*
 * Cannot be instantiated: the constructor calls AppMethodBeat.o with 40060 and then always throws
 * a RuntimeException with the message "Stub".
 */
package com.vivo.common.utils;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VivoWallpaperManager {
    public VivoWallpaperManager(Context context) {
        RuntimeException runtimeException = new RuntimeException("Stub");
        AppMethodBeat.o(40060);
        throw runtimeException;
    }
}
