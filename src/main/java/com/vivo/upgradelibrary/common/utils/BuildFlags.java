package com.vivo.upgradelibrary.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * What the upgrade library learns once about the build and device: whether this is an overseas
 * (non-China) vivo build and its country code (from the system properties), the pattern of a
 * dotted IPv4 address (for server lists), and the permission checks and activity start that the
 * install paths share.
 */
public final class BuildFlags {
    private static final String TAG = "BuildFlags";

    /** Matches a dotted IPv4 address such as 10.0.0.1, each part 0 to 255. */
    public static final Pattern ipPattern = Pattern.compile(
            "^((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}$");

    /** True on an overseas vivo build (ro.vivo.product.overseas is "yes"). */
    public static final boolean overseas;
    /** Same as {@link #overseas}. */
    public static final boolean oversea;
    /** Same as {@link #overseas}. */
    public static final boolean isOversea;
    /**
     * Country or region of the build (ro.product.country.region, else ro.product.customize.bbk),
     * for example "IN"; empty when the device gives none.
     */
    public static final String countryCode;
    /** Debug build of the library: off in this app. */
    public static final boolean DEBUG = false;

    static {
        overseas = "yes".equals(getSystemProperty("ro.vivo.product.overseas"));
        oversea = overseas;
        isOversea = overseas;
        String code = getSystemProperty("ro.product.country.region");
        if (TextUtils.isEmpty(code)) {
            code = getSystemProperty("ro.product.customize.bbk");
        }
        countryCode = code == null ? "" : code;
    }

    private BuildFlags() {
    }

    /** Reads a system property through android.os.SystemProperties; "" when it cannot be read. */
    static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    /** True when the app is installed as a system app (it may then install packages itself). */
    public static boolean hasSystemPermission(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
    }

    /** True when the app holds the system's INSTALL_PACKAGES permission. */
    public static boolean hasInstallPermission(Context context) {
        if (context == null) {
            return false;
        }
        try {
            return context.checkCallingOrSelfPermission(Manifest.permission.INSTALL_PACKAGES)
                    == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Starts the activity; from a context that is not an Activity the intent gets
     * FLAG_ACTIVITY_NEW_TASK. A missing activity or a refusal is logged, not thrown.
     */
    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "startActivity failed: " + e.getMessage());
        }
    }
}
