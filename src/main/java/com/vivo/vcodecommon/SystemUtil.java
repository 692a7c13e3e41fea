/*
 * Collects device and app details: free external storage, model name, Android, ROM and software
 * versions from system properties, app package and version, the current process name, and a
 * process-wide user id. System properties are read by reflection on android.os.SystemProperties,
 * and each lookup falls back to a default such as "unknown" when the value is absent, empty or
 * can't be read. Storage checks reuse one cached StatFs, and the software version and user id are
 * held in static fields.
 */
package com.vivo.vcodecommon;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import com.vivo.vcodecommon.logcat.LogUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

public class SystemUtil {

    private static final String TAG = RuleUtil.genTag(SystemUtil.class);

    /**
     * 300 MiB, which is 314,572,800 bytes, is the free space that isCommonDiskEnough requires.
     */
    private static final long SDCARD_LIMIT_SPACE = 300 * 1024 * 1024;

    public static final String DEFAULT_USER_ID = "123456789012345";
    public static final String UNKNOWN = "unknown";

    /**
     * mStatFs and mBlockSize are filled together on the first getStatFs call. Later calls re-stat
     * the same object and reuse the block size from that first call.
     */
    private static StatFs mStatFs;
    private static long mBlockSize;
    private static String mSoftwareVersion;

    public static String mUserId;

    private SystemUtil() {
    }

    /**
     * 判断公共sdcard空间是否充足
     */
    public static boolean isCommonDiskEnough() {
        return isDiskEnough(SDCARD_LIMIT_SPACE);
    }

    public static boolean isDiskEnough(long size) {
        long availableMemorySize = getAvailableMemorySize();
        // The test is strictly greater than. Because failures report 0, an unmounted or unreadable
        // card fails for any non-negative size.
        return availableMemorySize > size;
    }

    public static long getAvailableMemorySize() {
        long availableMemorySize = 0;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                String path = Environment.getExternalStorageDirectory().getPath();
                File file = new File(path);
                if (file.exists()) {
                    long availableBlocks = getStatFs(path).getAvailableBlocksLong();
                    // Free bytes equal available blocks times block size, so 100,000 blocks of
                    // 4,096 bytes give 409,600,000 bytes, which is above the 300 MiB limit.
                    availableMemorySize = availableBlocks * mBlockSize;
                }

                LogUtil.i(TAG, "availableMemorySize = " + availableMemorySize);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "get disk free space error", e);
        }
        return availableMemorySize;
    }

    private static StatFs getStatFs(String path) {
        if (mStatFs == null) {
            mStatFs = new StatFs(path);
            mBlockSize = mStatFs.getBlockSizeLong();
        } else {
            mStatFs.restat(path);
        }
        return mStatFs;
    }

    public static String getPDName() {
        return getSystemProperties("ro.vivo.product.model", UNKNOWN);
    }

    /**
     * Tries the internet name first, then the market name, then Build.MODEL. A property value gets
     * a "vivo " prefix unless it already contains "vivo" in any case, so "X9" becomes "vivo X9"
     * while "Vivo X9" is kept as is. Build.MODEL is returned without a prefix.
     */
    public static String getModelName() {
        String value = getSystemProperties("ro.vivo.internet.name", UNKNOWN);
        if (TextUtils.isEmpty(value) || UNKNOWN.equals(value)) {
            value = getSystemProperties("ro.vivo.market.name", UNKNOWN);
            if (UNKNOWN.equals(value) || TextUtils.isEmpty(value)) {
                value = Build.MODEL;
            } else {
                if (!value.toLowerCase().contains("vivo")) {
                    value = "vivo " + value;
                }
            }
        } else {
            if (!value.toLowerCase().contains("vivo")) {
                value = "vivo " + value;
            }
        }

        return value;
    }

    public static String getAndroidVer() {
        return getSystemProperties("ro.build.version.release", UNKNOWN);
    }

    public static String getElapsedTime() {
        return String.valueOf(SystemClock.elapsedRealtime());
    }

    public static String getSoftwareVersion() {
        // The value is read once and then cached, and an "unknown" result is cached as well.
        if (mSoftwareVersion == null) {
            mSoftwareVersion = getSystemProperties("ro.vivo.product.version", UNKNOWN);
        }
        return mSoftwareVersion;
    }

    public static String getAppPkgName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersionCode(Context context) {
        return String.valueOf(PackageUtil.getAppVersionCode(context));
    }

    public static String getAppVersionName(Context context) {
        return PackageUtil.getAppVersionName(context);
    }

    public static String getRomVersion() {
        return getSystemProperties("ro.vivo.rom.version", UNKNOWN);
    }

    public static String getProcessName(Context context) {
        return getProcessNameByPID(context, android.os.Process.myPid());
    }

    /**
     * Looks for the matching pid among the running app processes. Returns "unknown" when nothing
     * matches, the service or list is unavailable, or the lookup throws.
     */
    public static String getProcessNameByPID(Context context, int pid) {
        try {
            ActivityManager manager
                    = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses
                        = manager.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                        if (processInfo.pid == pid) {
                            return processInfo.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getProcessName error", e);
        }
        return UNKNOWN;
    }

    /**
     * @return 返回国家码
     */
    public static String getCountryCode() {
        String countryCode = getSystemProperties("ro.product.country.region", "");

        // If the first property is empty, a second property is tried; the result is "" when both
        // are empty.
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getSystemProperties("ro.product.customize.bbk", "");
        }

        return countryCode;
    }

    /**
     * @return 返回客制名
     */
    public static String getCustomName() {
        return getSystemProperties("ro.build.gn.custom", UNKNOWN);
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperties(String key, String defaultValue) {
        String value = defaultValue;
        try {
            @SuppressWarnings("rawtypes")
            Class clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class);
            value = (String) get.invoke((Object) null, key);
        } catch (Exception e) {
            value = defaultValue;
            LogUtil.e(TAG, "getSystemProperties key = " + key + " error ", e);
        }

        // A null or empty property also becomes the default, so with a non-empty default the
        // result is never empty.
        if (null == value || value.length() == 0) {
            value = defaultValue;
        }

        return value;
    }

    public static boolean isOversea() {
        // True only for the exact lowercase value "yes".
        return "yes".equals(getSystemProperties("ro.vivo.product.overseas", ""));
    }

    public static void setUserId(String userID) {
        // A null or empty id is ignored, so an id that has been set can't be cleared through this
        // method.
        if (!TextUtils.isEmpty(userID)) {
            mUserId = userID;
        }
    }

    public static String getUserId() {
        // Falls back to the fixed DEFAULT_USER_ID when no id has been set.
        return TextUtils.isEmpty(mUserId) ? DEFAULT_USER_ID : mUserId;
    }

    public static String getUfsid() {
        return UNKNOWN;
    }

}
