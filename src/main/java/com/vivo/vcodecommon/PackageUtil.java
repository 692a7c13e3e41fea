package com.vivo.vcodecommon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.vivo.vcodecommon.logcat.LogUtil;

import java.security.MessageDigest;

/** Version and signature facts of this app or of an apk file. */
public final class PackageUtil {
    private static final String TAG = RuleUtil.genTag(PackageUtil.class);

    private PackageUtil() {
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context, 0);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, 0);
        return info == null || info.versionName == null ? SystemUtil.UNKNOWN : info.versionName;
    }

    /** The package info of the apk at apkPath, or null when it cannot be read. */
    public static PackageInfo getApkPackageInfo(Context context, String apkPath) {
        if (context == null || apkPath == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            LogUtil.e(TAG, "getApkPackageInfo", e);
            return null;
        }
    }

    /** The MD5 of the first signature of the apk at apkPath, in lower-case hex; null when it has none. */
    public static String getApkSignatureMd5(Context context, String apkPath) {
        PackageInfo info = getApkPackageInfo(context, apkPath);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        return md5(info.signatures[0]);
    }

    private static PackageInfo getPackageInfo(Context context, int flags) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (Exception e) {
            LogUtil.e(TAG, "getPackageInfo", e);
            return null;
        }
    }

    private static String md5(Signature signature) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.e(TAG, "md5", e);
            return null;
        }
    }
}
