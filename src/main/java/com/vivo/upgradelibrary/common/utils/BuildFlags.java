package com.vivo.upgradelibrary.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.PathManager;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadService;
import com.vivo.upgradelibrary.common.upgrademode.install.silenttiming.MyPackageInstallReceiver;
import com.vivo.upgradelibrary.normal.upgrademode.SilentInstallChecker;
import com.vivo.upgradelibrary.normal.upgrademode.install.utils.AppStoreInstallTask;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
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
    /** Same as {@link #overseas}: the rules of overseas builds (silent-update consent, dynamic colours) apply. */
    public static final boolean enabled;
    public static final boolean isOverseas;
    /** True on a vivo ROM, whose app store and install services the library may use. */
    public static final boolean supported;
    /** True while a test monkey drives the phone: no app store guide then. */
    public static final boolean monitorEnabled = ActivityManager.isUserAMonkey();
    /** No dialog of the vivo style exists on this build, so the library's own is used. */
    public static final boolean useFosDialog = false;
    /** The host runs as a system app, which installs silently; set when the library is initialised. */
    public static boolean isSystemApp;
    /** Same as {@link #isSystemApp}. */
    public static boolean silentMode;
    public static boolean isSilent;
    /** Builds for some markets may not follow the system font link. */
    public static final boolean isRestricted;

    static {
        overseas = "yes".equals(getSystemProperty("ro.vivo.product.overseas"));
        oversea = overseas;
        isOversea = overseas;
        isOverseas = overseas;
        enabled = overseas;
        supported = OsVersionUtils.getOsVersion() > 0f;
        isRestricted = "yes".equals(getSystemProperty("ro.vivo.product.restricted"));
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

    /** Marks the host as a system app (or not); the install paths read it. */
    public static void setSystemApp(boolean systemApp) {
        isSystemApp = systemApp;
        silentMode = systemApp;
        isSilent = systemApp;
    }

    /** True on a vivo ROM when the host may install packages itself. */
    public static boolean isSupportedDevice(Context context) {
        return supported && hasSystemPermission(context);
    }

    /** The host holds the permission to write the shared storage (needed below Android 10). */
    public static boolean hasStoragePermission() {
        Context context = ModuleBridge.instance.getContext();
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canWriteExternal() {
        return hasStoragePermission();
    }

    public static boolean hasSilentPermission(Context context) {
        return hasInstallPermission(context);
    }

    public static boolean isSilentInstallAllowed() {
        return SilentInstallChecker.canSilentInstall();
    }

    public static boolean isAppStoreReady() {
        return AppStoreInstallTask.instance.isAppStoreUsable();
    }

    /** The battery allows a silent install: the phone charges, or holds at least 30%. */
    public static boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        }
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return true;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            return true;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return level < 0 || scale <= 0 || level * 100 / scale >= 30;
    }

    /** The download service shows the download when the host declares it. */
    public static boolean useDownloadService(Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(context, DownloadService.class);
        return context.getPackageManager().resolveService(intent, 0) != null;
    }

    /** Turns the install receiver off again once it reported the new version. */
    public static void disablePbReceiver(Context context) {
        if (context == null) {
            return;
        }
        try {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, MyPackageInstallReceiver.class),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            Log.w(TAG, "disable install receiver failed: " + e);
        }
    }

    /** Drops the downloaded packages after a failed install, so the next attempt downloads again. */
    public static void clearInstallCache(Context context) {
        PathManager pathManager = AppFileManagerHolder.pathManager;
        pathManager.deleteDirectory(pathManager.getDownloadPath());
    }

    /** Overseas builds may not run silent levels without the user's consent to silent updates. */
    public static boolean needOverseaLevelCompliance(AppUpdateInfo info) {
        if (!overseas || info.allowSiUpdate != 0) {
            return false;
        }
        int level = info.level;
        return level == 2 || level == 7 || level == 8 || level == 10;
    }

    /** A valid push names the package that the light upgrade is asked for. */
    public static void applyPushInfo(AppUpdateInfo info) {
        if (info != null && info.mPushUpdateInfo != null) {
            info.filename = info.mPushUpdateInfo.packageName;
        }
    }

    /** How the update installs, as reports name it: "2" silently, "1" through the user. */
    public static String resolveTag(AppUpdateInfo info) {
        if (info == null) {
            return "";
        }
        int level = info.level;
        return level == 2 || level == 7 || level == 8 || level == 10 ? "2" : "1";
    }

    public static String buildReportExtra(AppUpdateInfo info) {
        return resolveTag(info);
    }

    public static void reportUpgradeEvent(String pkgName, String eventId, String targetVerCode, String level,
                                          String install, String originLevel, HashMap<String, String> params) {
        ModuleBridge.instance.getReportListener().reportDelayed(pkgName, eventId, targetVerCode, level, install,
                originLevel, params);
    }

    /** Reports an event of the upgrade dialog with the update of the controller's mode. */
    public static void reportEvent(String eventId, UpgradeModeController controller, HashMap<String, String> params) {
        AppUpdateInfo info = controller == null ? null : controller.getAppupdateInfo();
        if (info == null) {
            reportUpgradeEvent("", eventId, "", "", "", "", params);
            return;
        }
        reportUpgradeEvent(info.getPkgName(), eventId, String.valueOf(info.vercode), String.valueOf(info.level),
                resolveTag(info), String.valueOf(info.originalLevel), params);
    }

    public static void reportShowEvent(String eventId, UpgradeModeController controller, HashMap<String, String> params) {
        reportEvent(eventId, controller, params);
    }

    public static void reportClickEvent(String eventId, UpgradeModeController controller, HashMap<String, String> params) {
        reportEvent(eventId, controller, params);
    }

    public static void reportExit(String eventId, UpgradeModeController controller, HashMap<String, String> params) {
        reportEvent(eventId, controller, params);
    }

    public static void reportNoRemindEvent(String eventId, UpgradeModeController controller, boolean checked,
                                           HashMap<String, String> params, int code) {
        HashMap<String, String> map = params == null ? new HashMap<>() : params;
        map.put("d_param1", checked ? "1" : "0");
        map.put("d_param2", String.valueOf(code));
        reportEvent(eventId, controller, map);
    }

    public static void reportAppStoreResult(String eventId, UpgradeModeController controller, boolean success,
                                            String message, int appStoreVersion) {
        HashMap<String, String> map = new HashMap<>();
        map.put("d_param1", success ? "1" : "0");
        map.put("d_param2", message);
        map.put("d_param3", String.valueOf(appStoreVersion));
        reportEvent(eventId, controller, map);
    }

    /**
     * The delta patch formats the build combines (2, 3 and 4): this app's build ships none of
     * their native patchers, so it asks for full packages only.
     */
    private static final boolean PATCH_FORMATS_SHIPPED = false;

    public static boolean isV2Enabled() {
        return PATCH_FORMATS_SHIPPED;
    }

    public static boolean isV3Enabled() {
        return PATCH_FORMATS_SHIPPED;
    }

    public static boolean isV4Enabled() {
        return PATCH_FORMATS_SHIPPED;
    }
}
