package com.baidu;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.aspectj.lang.JoinPoint;

import java.util.UUID;

/**
 * The device identity that the app's requests carry: the Android id (read once from the system's
 * secure settings and kept), the device's maker, and an id of this run of the app.
 */
public final class AndroidIdProvider {
    private static volatile String androidId;
    private static volatile String runId;

    private AndroidIdProvider() {
    }

    /** The device's Android id, or "" when it cannot be read. */
    public static String getAndroidId() {
        String id = androidId;
        if (id == null) {
            Context context = AppConfig3.getApplication();
            id = context != null ? getSecureString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null) : null;
            id = id != null ? id : "";
            if (!id.isEmpty()) {
                androidId = id;
            }
        }
        return id;
    }

    /** An id of this run of the app, made at its first use. */
    public static String getId() {
        String id = runId;
        if (id == null) {
            synchronized (AndroidIdProvider.class) {
                if (runId == null) {
                    runId = UUID.randomUUID().toString().replace("-", "");
                }
                id = runId;
            }
        }
        return id;
    }

    /** The device's maker, lower case, such as "vivo". */
    public static String getVendor() {
        return TextUtils.isEmpty(Build.MANUFACTURER) ? "" : Build.MANUFACTURER.toLowerCase();
    }

    /**
     * A value of the system's secure settings; the join point is that of the woven call that asks
     * for it (null when called directly). Null when it cannot be read.
     */
    public static String getSecureString(ContentResolver resolver, String name, JoinPoint joinPoint) {
        if (resolver == null || name == null) {
            return null;
        }
        try {
            return Settings.Secure.getString(resolver, name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
