/*
 * Holds the application context for the SDK's static helpers. init must run before getContext,
 * which throws otherwise.
 */
package com.evmerel.account.oauth.util;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SdkContext {
    public static Context appContext;

    public static void init(Context context) {
        AppMethodBeat.i(4044);
        if (context == null) {
            RuntimeException runtimeException = new RuntimeException("BaseLib initSdk failed because context null !!!");
            AppMethodBeat.o(4044);
            throw runtimeException;
        }
        // Only the first init sets the context, and later calls are ignored. The application
        // context is stored, not the passed context itself, so a passed Activity is not retained.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        AppMethodBeat.o(4044);
    }

    public static Context getContext() {
        AppMethodBeat.i(4048);
        if (appContext == null) {
            RuntimeException runtimeException = new RuntimeException("you must call BaseLib.initSdk before using libs !!!");
            AppMethodBeat.o(4048);
            throw runtimeException;
        }
        Context context = appContext;
        AppMethodBeat.o(4048);
        return context;
    }
}
