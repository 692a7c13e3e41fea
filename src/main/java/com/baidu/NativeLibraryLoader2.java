/*
 * Loads a named native library and finds an application Context for it. loadGifLibrary tries the
 * platform loader first and falls back to ReLinker only on UnsatisfiedLinkError, which is the one
 * path that calls getAppContext.
 */
package com.baidu;

import com.getkeepsafe.relinker.ReLinker;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NativeLibraryLoader2 {
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;

    public static void loadGifLibrary() {
        AppMethodBeat.i(74169);
        try {
            System.loadLibrary("pl_droidsonroids_gif");
        } catch (UnsatisfiedLinkError e) {
            ReLinker.loadLibrary(getAppContext(), "pl_droidsonroids_gif");
        }
        AppMethodBeat.o(74169);
    }

    public static Context getAppContext() {
        AppMethodBeat.i(74165);
        if (appContext == null) {
            try {
                // Reflectively asks android.app.ActivityThread for the current application. A null
                // result is stored and returned as null, so the next call tries again; any
                // reflection failure becomes IllegalStateException.
                appContext = (Context) Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception e) {
                IllegalStateException illegalStateException = new IllegalStateException("LibraryLoader not initialized. Call LibraryLoader.initialize() before using library classes.", e);
                AppMethodBeat.o(74165);
                throw illegalStateException;
            }
        }
        Context context = appContext;
        AppMethodBeat.o(74165);
        return context;
    }
}
