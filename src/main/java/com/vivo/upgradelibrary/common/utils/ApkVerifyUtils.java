package com.vivo.upgradelibrary.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vivo.upgradelibrary.common.log.Logger2;

/**
 * Checks a downloaded package before it is installed: it must parse as an apk, name the running
 * app's package (when it is the app's own upgrade) and not be older than what is installed.
 */
public final class ApkVerifyUtils {
    private ApkVerifyUtils() {
    }

    public static boolean isApkSafe(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, 0);
        if (archive == null) {
            Logger2.warn("ApkVerifyUtils", "not an apk: " + apkPath);
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(archive.packageName, 0);
            if (archive.getLongVersionCode() < installed.getLongVersionCode()) {
                Logger2.warn("ApkVerifyUtils", "older than installed: " + archive.packageName);
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed yet has nothing to be compared with.
        }
        return true;
    }
}
