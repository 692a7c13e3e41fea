/*
 * Answers device questions for the SDK: the installed versionCode of the com.evmerel.account
 * package, the device form factor, and whether an activity can be split, the last two by
 * reflection on hidden framework classes and methods. Failures are logged and turned into defaults
 * (-1, "phone", false or null) instead of propagating. getAccountApkVersion reads the context from
 * SdkContext, so if init has not run, the RuntimeException from getContext lands in its catch and
 * it returns -1.
 */
package com.evmerel.account.oauth.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.Logger;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

import vivo.util.VLog;

public class DeviceUtils {

    private static final String TAG = "Utils";

    public static boolean isAccountVersionSupported() {
        AppMethodBeat.i(4374);
        // Needs versionCode 5300 or above. A missing package gives -1 and so false.
        boolean result = getAccountApkVersion() >= 5300;
        AppMethodBeat.o(4374);
        return result;
    }

    /**
     * Cache filled by the first getDeviceType call. It is public and static, and any non-empty
     * value skips the reflective lookup.
     */
    public static String deviceType = null;

    public static boolean isTabletOrFoldable() {
        AppMethodBeat.i(4382);
        String type = getDeviceType();
        // Any other value, including the "phone" fallback, counts as neither.
        boolean result = "tablet".equals(type) || "foldable".equals(type);
        AppMethodBeat.o(4382);
        return result;
    }

    public static int getAccountApkVersion() {
        AppMethodBeat.i(4390);
        PackageInfo info;
        int apkCode;
        try {
            PackageManager manager = SdkContext.getContext().getPackageManager();
            info = manager.getPackageInfo("com.evmerel.account", 0);
            apkCode = info.versionCode;
            Logger.debug(TAG, "getAccountAPKVersion APK Version=" + apkCode);
        } catch (Exception e) {
            Logger.error(TAG, "have no account apk");
            AppMethodBeat.o(4390);
            return -1;
        }
        AppMethodBeat.o(4390);
        return apkCode;
    }

    public static String getDeviceType() {
        AppMethodBeat.i(4402);
        if (!TextUtils.isEmpty(deviceType)) {
            String str = deviceType;
            AppMethodBeat.o(4402);
            return str;
        }
        try {
            Class clz;
            Object obj;
            Method method;
            // The static getDeviceType is reached by reflection. If the class or method is absent,
            // the catch caches "phone".
            clz = Class.forName("android.util.FtDeviceInfo");
            method = clz.getDeclaredMethod("getDeviceType");
            method.setAccessible(true);
            obj = method.invoke(null);
            String str = (String) obj;
            // A null or empty answer also falls back to "phone", so the cache is never empty once
            // this method returns.
            if (!TextUtils.isEmpty(str)) {
                deviceType = str;
            } else {
                deviceType = "phone";
            }
        } catch (Exception e) {
            Logger.debug(TAG, "getDeviceType is not rom ");
            deviceType = "phone";
        }
        String str = deviceType;
        AppMethodBeat.o(4402);
        return str;
    }

    /**
     * Calls cancelBreak(intent) on the splitter for this activity. Any failure is only logged,
     * including a null instance from getSplitterInstance, which makes invoke throw.
     */
    public static void cancelSplitBreak(Activity activity, Intent intent) {
        AppMethodBeat.i(4414);
        try {
            Class splitClass = Class.forName("android.app.VivoActivitySplitterImpl");
            Method cancelBreakMethod = splitClass.getMethod("cancelBreak", Intent.class);
            cancelBreakMethod.invoke(getSplitterInstance(splitClass, activity), intent);
        } catch (Exception e) {
            Logger.debug(TAG, "cancelBreak error", e);
        }
        AppMethodBeat.o(4414);
    }

    public static Object getSplitterInstance(Class splitClass, Activity activity) {
        Object perf;
        AppMethodBeat.i(4429);
        try {
            // The static getOrCreateInstance(Activity, boolean) is called with true. The method
            // returns null if that method is absent or throws.
            Method getOrCreateInstanceMethod = splitClass.getMethod("getOrCreateInstance", Activity.class, Boolean.TYPE);
            perf = getOrCreateInstanceMethod.invoke(null, activity, true);
            Logger.debug(TAG, "getOrCreateInstance(), mPerf:" + perf);
        } catch (Exception e) {
            Logger.debug(TAG, "addVivoFlags error", e);
            AppMethodBeat.o(4429);
            return null;
        }
        AppMethodBeat.o(4429);
        return perf;
    }

    public static boolean canBreakActivity(Activity activity) {
        AppMethodBeat.i(4446);
        boolean result = false;
        try {
            Class activityClass = Class.forName("android.app.Activity");
            // getDeclaredMethod searches only android.app.Activity itself. Any failure, including
            // unboxing a null return, leaves the result false.
            Method canBeBreakMethod = activityClass.getDeclaredMethod("canBeBreak");
            canBeBreakMethod.setAccessible(true);
            result = (Boolean) canBeBreakMethod.invoke(activity);
        } catch (Exception e) {
            VLog.d(TAG, "", e);
        }

        AppMethodBeat.o(4446);
        return result;
    }
}
