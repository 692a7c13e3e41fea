package com.baidu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Whether the notice centre has to look for its generated registers again: always in a debug
 * build, else once for each installed version (the version it last looked for is kept).
 */
public final class NotiInstallState {
    private static final String PREFS = "NOTI_CENTER_SP";
    private static final String KEY_VERSION = "LAST_VERSION";

    private NotiInstallState() {
    }

    public static boolean isDebugOrNewInstall(Context context) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return true;
        }
        String version = installedVersion(context);
        return version == null || !version.equals(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_VERSION, null));
    }

    public static void saveInstallState(Context context) {
        String version = installedVersion(context);
        if (version != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_VERSION, version).apply();
        }
    }

    private static String installedVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + "/" + info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
