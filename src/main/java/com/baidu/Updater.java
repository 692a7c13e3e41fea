package com.baidu;

import android.content.Context;

import com.baidu.sapi2.SapiAccountManager;

/**
 * Starts the passport (sign-in) SDK before a sign-in screen uses it. {@link #initialized} tells
 * whether that has been done; the screen sets it after {@link #init} returns and clears it when
 * init fails, so that a later screen tries again.
 */
public final class Updater {
    /** Whether the sign-in SDK has been started. */
    public static volatile boolean initialized;

    private Updater() {
    }

    /** Starts the sign-in SDK with the application context of the given context. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        SapiAccountManager.getInstance().init(app != null ? app : context);
    }
}
