package com.baidu;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's Android ID (Settings.Secure.ANDROID_ID), which the core gets as the session id once
 * the user has agreed to the terms; an empty string when it cannot be read.
 */
public final class AndroidIdProvider {
    private AndroidIdProvider() {
    }

    public static String getId() {
        Context context = AppConfig3.getApplication();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
