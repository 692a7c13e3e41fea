package com.baidu;

import android.content.Context;
import android.provider.Settings;

/** The device id used when no other id can be had: the system's ANDROID_ID. */
public class FallbackIdProvider {
    private final Context context;

    public FallbackIdProvider(Context context) {
        this.context = context;
    }

    public String getId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
