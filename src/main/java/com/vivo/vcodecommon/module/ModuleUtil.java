/*
 * Resolves module descriptors for installed packages from manifest meta-data and sorts module ids
 * into layers by their first letter. PackageManager lookups read the id from
 * com.vivo.vcode.moduleId and network capability from com.vivo.vcode.netConnect. A ModuleInfo is
 * built only when RuleUtil.isLegalModuleId accepts the id. Besides single-package lookups, the
 * class can scan all installed packages for modules that declare no network. It also builds fixed
 * placeholder descriptors for the framework, native and kernel layers, and the kernel one carries
 * the version read from /proc/version.
 */
package com.vivo.vcodecommon.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.vivo.vcode.bean.ModuleInfo;
import com.vivo.vcodecommon.RuleUtil;
import com.vivo.vcodecommon.StringUtil;
import com.vivo.vcodecommon.io.FileUtil;
import com.vivo.vcodecommon.logcat.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Layer codes run from 0 to 5, and getLayer maps the id prefixes K, N, F, A and S to codes 1
 * through 5.
 */
public final class ModuleUtil {
    /**
     * 未知的层级
     */
    public static final int UNKNOWN = 0;
    /**
     * 内核层
     */
    public static final int KERNEL = 1;
    /**
     * Native 层
     */
    public static final int NATIVE = 2;
    /**
     * Framework 层
     */
    public static final int FRAMEWORK = 3;
    /**
     * 应用层
     */
    public static final int APP = 4;
    /**
     * SDK 层
     */
    public static final int SDK = 5;

    public static final String AIE_PACKAGE = "com.vivo.aiengine";
    /**
     * 初始化已有的最底层的framework库的ID
     */
    public static final String INIT_FRAMEWORK_MODULE_ID = "F-----1";

    /**
     * 初始化已有的最底层的native库的ID
     */
    public static final String INIT_NATIVE_MODULE_ID = "N-----1";

    /**
     * 初始化的内核版本模块的id
     */
    public static final String INIT_KERNEL_MODULE_ID = "K-----1";

    private static final String TAG = RuleUtil.genTag(ModuleUtil.class);

    private ModuleUtil() {
    }

    public static String getMyModuleId(Context context) {
        String packageName = context.getPackageName();
        return getModuleId(context, packageName);
    }

    /**
     * Returns the id only if it passes RuleUtil.isLegalModuleId. A null package name, missing
     * meta-data or an unknown package gives null, and an illegal id also gives null and is logged
     * at error level.
     */
    public static String getModuleId(Context context, String pkgName) {
        try {
            if (pkgName != null) {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                if ((appInfo != null) && (appInfo.metaData != null)) {
                    String moduleId = appInfo.metaData.getString("com.vivo.vcode.moduleId");
                    if (RuleUtil.isLegalModuleId(moduleId)) {
                        return moduleId;
                    } else {
                        LogUtil.e(TAG, "invalid moduleId: " + moduleId);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    /**
     * For a legal id whose first character is not one of the five letters, the id still counts as
     * APP when StringUtil.parse2Int returns a non-zero value with 0 as its default. Otherwise the
     * method returns UNKNOWN and logs the id.
     */
    public static int getLayer(String moduleId) {
        int layer = UNKNOWN;
        if (RuleUtil.isLegalModuleId(moduleId)) {
            char c = moduleId.charAt(0);
            switch (c) {
                case 'K':
                    layer = KERNEL;
                    break;
                case 'N':
                    layer = NATIVE;
                    break;
                case 'F':
                    layer = FRAMEWORK;
                    break;
                case 'A':
                    layer = APP;
                    break;
                case 'S':
                    layer = SDK;
                    break;
                default:
                    int i = StringUtil.parse2Int(moduleId, 0);
                    if (i != 0) {
                        layer = APP;
                    } else {
                        LogUtil.e(TAG, StringUtil.concat("invalid module id: ", moduleId));
                    }
                    break;
            }
        } else {
            LogUtil.e(TAG, StringUtil.concat("invalid module id: ", moduleId));
        }
        return layer;
    }

    /**
     * Returns the first character itself, so "F-----1" gives "F" and any other prefix passes
     * through unchanged; only an illegal id gives "unknown".
     */
    public static String getLayerName(String moduleId) {
        String layerName;
        if (RuleUtil.isLegalModuleId(moduleId)) {
            layerName = moduleId.substring(0, 1);
        } else {
            layerName = "unknown";
            LogUtil.e(TAG, StringUtil.concat("invalid module id: ", moduleId));
        }
        return layerName;
    }

    /**
     * Narrower than getLayer: only K, N and F map to their codes. A, S, other prefixes and illegal
     * ids all give 0, and nothing is logged.
     */
    public static int getFNKModuleType(String moduleId) {
        int type = 0;
        if (RuleUtil.isLegalModuleId(moduleId)) {
            char c = moduleId.charAt(0);
            switch (c) {
                case 'K':
                    type = KERNEL;
                    break;
                case 'N':
                    type = NATIVE;
                    break;
                case 'F':
                    type = FRAMEWORK;
                    break;
            }
        }

        return type;
    }

    public static ModuleInfo getMyModuleInfo(Context context) {
        String packageName = context.getPackageName();
        return getModuleInfo(context, packageName);
    }

    /**
     * Returns null for a null package name, an unknown package, missing application info or an
     * illegal id. The private getModuleId does not validate, so the check here does the filtering.
     * The last argument is 1 when netConnect is absent or exactly "true", and 2 for any other
     * value.
     */
    public static ModuleInfo getModuleInfo(Context context, String packageName) {
        ModuleInfo moduleInfo = null;
        LogUtil.d(TAG, "getModuleInfo start!");
        try {
            if (packageName != null) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
                if (packageInfo != null && packageInfo.applicationInfo != null) {
                    String moduleId = getModuleId(packageInfo.applicationInfo);
                    boolean netConnect = isNetConnect(packageInfo.applicationInfo);
                    LogUtil.d(TAG, "moduleId " + moduleId + ", isNet " + netConnect);

                    if (RuleUtil.isLegalModuleId(moduleId)) {
                        moduleInfo = new ModuleInfo(moduleId, String.valueOf(packageInfo.versionCode),
                                packageInfo.versionName, packageName, netConnect ? 1 : 2);
                    } else {
                        LogUtil.d(TAG, "getModuleInfo end!");
                    }
                } else {
                    LogUtil.i(TAG, "package info is null!");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.i(TAG, "error!!! " + e.getMessage());
        }
        return moduleInfo;
    }

    /**
     * @return defaultValue 如果不存在
     */
    private static String getMetaData(ApplicationInfo appInfo, String key, String defaultValue) {
        // The default is returned when appInfo, key or the meta-data bundle is missing, and also
        // when the key is absent from the bundle.
        String ret = defaultValue;
        if ((appInfo != null) && !TextUtils.isEmpty(key) && (appInfo.metaData != null)) {
            ret = appInfo.metaData.getString(key, defaultValue);
        }
        return ret;
    }

    private static String getModuleId(ApplicationInfo appInfo) {
        return getMetaData(appInfo, "com.vivo.vcode.moduleId", null);
    }

    private static boolean isNetConnect(ApplicationInfo appInfo) {
        // A package without this entry counts as connected; any value other than the string "true"
        // marks it as not connected.
        return "true".equals(getMetaData(appInfo, "com.vivo.vcode.netConnect", "true"));
    }
    /**
     * Scans every installed package and keeps those with a legal id whose netConnect entry is not
     * "true", tagging each with 2 as getModuleInfo does. Returns null when there is no
     * PackageManager or no installed packages, and otherwise a list that may be empty.
     */
    public static List<ModuleInfo> loadNoNetModuleList(Context context) {
        List<ModuleInfo> moduleInfoList = null;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
            if ((packageInfoList != null) && (packageInfoList.size() != 0)) {
                moduleInfoList = new ArrayList<>();

                for (PackageInfo packageInfo : packageInfoList) {
                    ApplicationInfo appInfo = packageInfo.applicationInfo;
                    if (appInfo != null) {
                        String moduleId = getModuleId(appInfo);
                        String packageName = packageInfo.packageName;
                        String versionCode = String.valueOf(packageInfo.versionCode);
                        String versionName = packageInfo.versionName;
                        boolean isNetConnect = isNetConnect(packageInfo.applicationInfo);

                        if (RuleUtil.isLegalModuleId(moduleId) && !isNetConnect) {
                            ModuleInfo moduleInfo = new ModuleInfo(moduleId, String.valueOf(versionCode),
                                    versionName, packageName, 2);
                            LogUtil.d(TAG, "add module " + moduleInfo);
                            moduleInfoList.add(moduleInfo);
                        }
                    }
                }
            }
        }
        return moduleInfoList;
    }

    public static ModuleInfo getFWInitModuleInfo(){
        return new ModuleInfo(INIT_FRAMEWORK_MODULE_ID, "1", "1.0.0",
                null, 3);
    }

    public static ModuleInfo getNTInitModuleInfo(){
        return new ModuleInfo(INIT_NATIVE_MODULE_ID, "1", "1.0.0",
                null, 4);
    }

    /**
     * Unlike the framework and native placeholders, which use fixed versions, this one carries the
     * running kernel's version and a code derived from it. If /proc/version can't be read, the
     * fallback "1.0.0" gives code 65536.
     */
    public static ModuleInfo getKNInitModuleInfo(){
        String kernelVersion = getKernelVersion();
        long kernelVersionCode = getKernelVersionCode(kernelVersion);
        LogUtil.i(TAG, "kernel version = " + kernelVersion + ", " + kernelVersionCode);
        return new ModuleInfo(INIT_KERNEL_MODULE_ID, String.valueOf(kernelVersionCode), kernelVersion,
                null, 5);
    }

    /**
     * 形如：3.18.24-g952b604，获取 3.18.24
     *
     * @return version
     */
    private static String getKernelVersion() {
        // The content is split on single whitespace characters and the third token is kept. For
        // example, "Linux version 3.18.24-g952b604 ..." gives "3.18.24-g952b604", and cutting at
        // the first '-' leaves "3.18.24". Empty content or fewer than three tokens leaves "1.0.0".
        String content = FileUtil.readFile(new File("/proc/version"));
        String version = "1.0.0";
        if (!TextUtils.isEmpty(content)) {
            String[] array = content.split("\\s");
            if (array.length >= 3) {
                version = array[2];
                if (version.contains("-")) {
                    array = version.split("-");
                    version = array[0];
                }
            }
        }
        return version;
    }

    /**
     * 内核版本对应的版本号
     */
    private static long getKernelVersionCode(String version) {
        // Packs major, minor and patch into one number, 8 bits apart: "3.18.24" gives
        // (3<<16)+(18<<8)+24 = 196608+4608+24 = 201240. When the patch contains '+', its last
        // character is dropped, so "24+" becomes 24. Each part goes through parse2Int with 0 as
        // its default, and anything other than exactly three dot-separated parts gives 1.
        long kernelVersionCode = 1;
        if (!TextUtils.isEmpty(version)) {
            String[] versionArr = version.split("\\.");
            if (versionArr.length == 3) {
                int mainV = StringUtil.parse2Int(versionArr[0], 0);
                int secondD = StringUtil.parse2Int(versionArr[1], 0);
                if (versionArr[2].contains("+")) {
                    versionArr[2] = versionArr[2].substring(0, versionArr[2].length() - 1);
                }
                int thirdArr = StringUtil.parse2Int(versionArr[2], 0);
                kernelVersionCode = (mainV << 16) + (secondD << 8) + thirdArr;
            }
        }
        return kernelVersionCode;
    }
}
