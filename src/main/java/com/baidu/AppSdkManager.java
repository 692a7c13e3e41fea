/*
 * Keeps one static SdkProvider, runs the share SDK setup at most once, and creates ShareHelper
 * sessions; createSession calls initialize before it builds each helper.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppSdkManager {

    public static SdkProvider provider;

    public static void setProvider(SdkProvider provider) {
        AppSdkManager.provider = provider;
    }

    public static SdkProvider getProvider() {
        return provider;
    }

    public static AtomicBoolean initialized;

    static {
        AppMethodBeat.i(16914);
        initialized = new AtomicBoolean(false);
        AppMethodBeat.o(16914);
    }

    public static void initialize(Context context) {
        AppMethodBeat.i(16899);
        // With no provider the flag stays false, so a call made after setProvider can still run
        // the setup.
        if (provider == null) {
            AppMethodBeat.o(16899);
            return;
        }
        // compareAndSet lets only one caller, even across threads, flip false to true and run the
        // setup; both SDKs receive the application context rather than the caller's context.
        if (initialized.compareAndSet(false, true)) {
            // do initialize
            ShareSdkCore.initialize(context.getApplicationContext());
            QqShareSdk.initialize(context.getApplicationContext());
        }
        AppMethodBeat.o(16899);
    }


    public static ShareHelper createSession(Context context) {
        AppMethodBeat.i(16909);
        initialize(context);
        ShareHelper helper = new ShareHelper(context);
        AppMethodBeat.o(16909);
        return helper;
    }
}
