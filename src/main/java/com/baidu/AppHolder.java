/*
 * Holds one process-wide Application reference that init stores and getApplication reads.
 * getApplication throws until init has stored a non-null value, and once a value is stored later
 * init calls change nothing, so the first non-null application wins.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AppHolder {
    @SuppressLint({"StaticFieldLeak"})
    public static Application application;

    /**
     * A null argument throws only while nothing is stored yet; after the first successful call,
     * init returns at once without looking at its argument.
     */
    public static void init(Application app) {
        AppMethodBeat.i(35137);
        if (application == null) {
            if (app != null) {
                application = app;
                AppMethodBeat.o(35137);
                return;
            }
            // Each exit path calls AppMethodBeat.o before returning or throwing, so every
            // AppMethodBeat.i is paired even on the failure branches.
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("app cannot be null");
            AppMethodBeat.o(35137);
            throw illegalArgumentException;
        }
        AppMethodBeat.o(35137);
    }

    public static Application getApplication() {
        AppMethodBeat.i(35142);
        if (application != null) {
            Application application2 = application;
            AppMethodBeat.o(35142);
            return application2;
        }
        IllegalStateException illegalStateException = new IllegalStateException("You must call BDCommon.init first");
        AppMethodBeat.o(35142);
        throw illegalStateException;
    }
}
