/*
 * Guards an identifier lookup behind one-time setup: init stores the provider's support answer for
 * the application context and marks the SDK initialized, and getOuid or isSupported throw until
 * that has happened.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class OuidSdk {
    public static String getOuid(Context context) {
        AppMethodBeat.i(28908);
        if (OuidState.initialized) {
            // The id is fetched from the provider on each call with the key OUID; only the support
            // flag is cached.
            String ouid = OuidProvider.Holder.INSTANCE.getId(context.getApplicationContext(), "OUID");
            AppMethodBeat.o(28908);
            return ouid;
        }
        RuntimeException runtimeException = new RuntimeException("SDK Need Init First!");
        AppMethodBeat.o(28908);
        throw runtimeException;
    }

    public static void init(Context context) {
        AppMethodBeat.i(28893);
        // Support is computed here, and calling init again recomputes it.
        OuidState.supported = OuidProvider.Holder.INSTANCE.isSupported(context.getApplicationContext());
        OuidState.initialized = true;
        AppMethodBeat.o(28893);
    }

    public static boolean isSupported() {
        AppMethodBeat.i(28898);
        if (OuidState.initialized) {
            boolean supported = OuidState.supported;
            AppMethodBeat.o(28898);
            return supported;
        }
        RuntimeException runtimeException = new RuntimeException("SDK Need Init First!");
        AppMethodBeat.o(28898);
        throw runtimeException;
    }
}
