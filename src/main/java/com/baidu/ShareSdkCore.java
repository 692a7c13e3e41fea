package com.baidu;

import android.content.Context;

/**
 * The share module's core: holds the application context that the share channels start their
 * intents from. Set once by {@link AppSdkManager#initialize}.
 */
public final class ShareSdkCore {

    private static volatile Context appContext;

    private ShareSdkCore() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to {@link #initialize}, or null before it. */
    public static Context getContext() {
        return appContext;
    }
}
