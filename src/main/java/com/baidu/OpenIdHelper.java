/*
 * Reads an open id through the OpenIdProvider singleton and checks whether the provider is
 * supported. isSupported gets the current Application by invoking
 * ActivityThread.currentApplication through reflection, caching the Method in a static field. It
 * reports false when no context is found.
 */
package com.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class OpenIdHelper {
    private static final String ACTIVITY_THREAD_CLASS_NAME = "android.app.ActivityThread";
    private static final String TAG = "OpenIdHelper";
    public static Method currentApplicationMethod;

    public static String getOpenId(Context context) {
        AppMethodBeat.i(29177);
        OpenIdProvider provider = OpenIdProvider.getInstance();
        // Uses the application context and the provider's own idType; a null context throws
        // NullPointerException here.
        String openId = provider.getId(context.getApplicationContext(), provider.idType);
        AppMethodBeat.o(29177);
        return openId;
    }

    public static final boolean isSupported() {
        AppMethodBeat.i(29171);
        Context context = null;
        try {
            if (currentApplicationMethod == null) {
                currentApplicationMethod = Class.forName(ACTIVITY_THREAD_CLASS_NAME).getMethod("currentApplication", new Class[0]);
                currentApplicationMethod.setAccessible(true);
            }
            context = (Context) currentApplicationMethod.invoke(null, new Object[0]);
        } catch (Exception e) {
            Log.e(TAG, "ActivityThread:currentApplication --> " + e.toString());
        }
        // Covers both a reflection failure and currentApplication returning null. A failed lookup
        // leaves the cached Method null, so the next call retries it.
        if (context == null) {
            AppMethodBeat.o(29171);
            return false;
        }
        boolean supported = OpenIdProvider.getInstance().isSupported(context, false);
        AppMethodBeat.o(29171);
        return supported;
    }
}
