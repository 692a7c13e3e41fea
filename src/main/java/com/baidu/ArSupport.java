package com.baidu;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;

/**
 * Whether this device can run the AR emotions: the AR engine needs a 64-bit ARM processor and
 * OpenGL ES 3.0. The answer is worked out once and kept.
 */
public final class ArSupport {
    private static Boolean supported;

    private ArSupport() {
    }

    public static synchronized boolean isSupported() {
        if (supported == null) {
            supported = check();
        }
        return supported;
    }

    private static boolean check() {
        boolean arm64 = false;
        for (String abi : Build.SUPPORTED_64_BIT_ABIS) {
            if ("arm64-v8a".equals(abi)) {
                arm64 = true;
                break;
            }
        }
        if (!arm64) {
            return false;
        }
        Context context = AppConfig3.getApplication();
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        ConfigurationInfo info = manager.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= 0x30000;
    }
}
