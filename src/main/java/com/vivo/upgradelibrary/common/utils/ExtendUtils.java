/*
 * Static helpers for the upgrade library that reach platform services through the shared
 * ModuleBridge context and the BridgeRegistry holder. A dialog show counter lives in one
 * Settings.Global string of the form timestamp|count: clearShowTimes resets it, getDialogShowTimes
 * parses it, and setDialogShowTimes reads, increments and rewrites it. Setting reads go through
 * the privacy aspect using a GlobalSettingClosure and the getStringSignature join point, so the
 * static initializer must run ajc$preClinit before any read. Other helpers change update levels in
 * low-power mode, format byte sizes into mapped string resources, and close the app on the main
 * thread.
 */
package com.vivo.upgradelibrary.common.utils;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import org.aspectj.lang.JoinPoint;
import com.baidu.JoinPointFactory;
import com.baidu.PrivacyPermissionAspect;
import com.vivo.upgradelibrary.ExceptionLogger;
import com.vivo.upgradelibrary.common.ThemeChangedReceiver;
import com.vivo.upgradelibrary.common.bean.TimedCounter;
import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ActivityLifecycleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.UiBridge;
import com.vivo.upgradelibrary.moduleui.notification.NotifyManager;
import com.vivo.upgradelibrary.moduleui.res.ResourceMapper;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;
import com.vivo.upgradelibrary.upmode.notifymode.NotifyDealer;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class ExtendUtils {
    public static final int defaultValue = 0;

    public ExtendUtils() {
    }

    /**
     * Read-increment-write of the shared counter: the current value comes from getDialogShowTimes,
     * so a missing or malformed setting restarts from a fresh counter stamped with the current
     * time. Settings.Global exists only from API 17, so older devices skip the write. Any
     * exception, for example from a denied write, is logged and the increment is lost.
     */
    public static void setDialogShowTimes() {
        Logger2.info("ExtendUtils", "setDialogShowTimes");

        try {
            Context context = ModuleBridge.instance.getContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                TimedCounter timedCounter = getDialogShowTimes();
                ++timedCounter.count;
                Settings.Global.putString(context.getContentResolver(), "vivo.upgrade.sdk.dialog.showtimes", timedCounter.toString());
                Logger2.info("ExtendUtils", "set showtimes to setting:" + timedCounter.toString());
            }
        } catch (Exception e) {
            Logger2.error("ExtendUtils", "Exception:" + e);
        }

    }

    /**
     * Writes "<now>|0", which keeps the two-field layout that getDialogShowTimes parses, so the
     * next read gets the reset time and a zero count.
     */
    public static void clearShowTimes() {
        Logger2.info("ExtendUtils", "clearShowTimes");

        try {
            Context context = ModuleBridge.instance.getContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                long timestamp = System.currentTimeMillis();
                Settings.Global.putString(context.getContentResolver(), "vivo.upgrade.sdk.dialog.showtimes", timestamp + "|0");
            }
        } catch (Exception e) {
            Logger2.error("ExtendUtils", "Exception:" + e);
        }

    }

    /**
     * The returned counter starts stamped with the current time and is overwritten only when the
     * stored string splits into exactly two parts. For example, "1700|3" gives timestamp 1700 and
     * count 3, while "abc" or an empty value leaves the default. Parsing writes the timestamp
     * first, so "1700|x" returns timestamp 1700 with the default count, because the
     * NumberFormatException is caught after that assignment.
     */
    public static TimedCounter getDialogShowTimes() {
        Logger2.info("ExtendUtils", "getDialogShowTimes");
        TimedCounter timedCounter = new TimedCounter(System.currentTimeMillis());

        try {
            Context context = ModuleBridge.instance.getContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentResolver resolver = context.getContentResolver();
                // The read is handed to the aspect's interceptSettingsGet. The closure's state
                // array holds the resolver, the key and a join point built from
                // getStringSignature, and its run performs the actual Settings.Global.getString.
                String times = (String) PrivacyPermissionAspect.getInstance().interceptSettingsGet(new GlobalSettingClosure(new Object[]{resolver, "vivo.upgrade.sdk.dialog.showtimes", JoinPointFactory.makeJP(getStringSignature, null, null, resolver, "vivo.upgrade.sdk.dialog.showtimes")}).linkClosureAndJoinPoint(0));
                if (!TextUtils.isEmpty(times)) {
                    // The bar is a regex metacharacter, so it is escaped for split.
                    String[] split = times.split("\\|");
                    if (split.length == 2) {
                        timedCounter.timestamp = Long.parseLong(split[0]);
                        timedCounter.count = Integer.parseInt(split[1]);
                    }
                }

                Logger2.info("ExtendUtils", "getDialogShowTimes showtimes from setting:" + timedCounter.toString());
            }
        } catch (Exception e) {
            Logger2.info("ExtendUtils", "", e);
        }

        return timedCounter;
    }

    /**
     * Receiver registration and channel creation are independent: a registration failure is only
     * logged, and the channel is still created when a NotifyManager dealer is present.
     */
    public static void initNotificationChannel(Context context) {
        Logger2.info("ExtendUtils", "injectNotificationChannel(Context context)  start");

        try {
            ThemeChangedReceiver themeChangedReceiver = new ThemeChangedReceiver();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the overload with a flags argument is used, and older releases fall
                // back to the two-argument form.
                context.registerReceiver(themeChangedReceiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"), 2);
            } else {
                context.registerReceiver(themeChangedReceiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"));
            }
        } catch (Exception e) {
            Logger2.info("ExtendUtils", "injectNotificationChannel themeChangedReceiver exception");
        }

        // The upgrade bridge is cast to NotifyManager, so this relies on the registered bridge
        // being that type.
        if (BridgeRegistry.holder.upgradeBridge != null && ((NotifyManager) BridgeRegistry.holder.upgradeBridge).dealer != null) {
            NotifyDealer notifyDealer = ((NotifyManager) BridgeRegistry.holder.upgradeBridge).dealer;
            notifyDealer.createNotificationChannel(context);
        }

    }

    /**
     * Returns false for null info or while the lifecycle bridge reports the app in the background.
     * Otherwise it returns true when BuildFlags.enabled is off, and when it is on, only if
     * allowSiUpdate is nonzero. A missing lifecycle bridge counts as foreground.
     */
    public static boolean canSilentUpdate(AppUpdateInfo info) {
        if (info == null) {
            return false;
        } else {
            ActivityLifecycleBridge activityLifecycleBridge = ModuleBridge.instance.getLifecycleCallback();
            return activityLifecycleBridge != null && activityLifecycleBridge.isBackground() ? false : !BuildFlags.enabled || info.allowSiUpdate != 0;
        }
    }

    /**
     * Only changes anything in low-power mode. Levels 7 and 2 become 1, level 8 becomes -1, and
     * level 10 with no sic or a true sic.condition becomes 1 or -1 depending on
     * isSilentInstallAllowed. Every other case, including level 10 with a false condition, returns
     * the level unchanged. In getUpgradeModeName, 1 names NORMAL_MODE and -1 falls to NOT_HANDLE.
     */
    public static int resolveLowModeLevel(AppUpdateInfo updateInfo) {
        int level = updateInfo.level;
        int vercode = updateInfo.vercode;
        String originLevel = String.valueOf(updateInfo.originalLevel);
        if (SystemUtils.isLowPowerMode(ModuleBridge.instance.getContext())) {
            if (level == 7) {
                BuildFlags.reportUpgradeEvent(updateInfo.getPkgName(), "00019|165", String.valueOf(vercode), String.valueOf(level), "", originLevel, null);
                Logger2.warn("ExtendUtils", "low mode exit_upgrade");
                return 1;
            }

            if (level == 2) {
                BuildFlags.reportUpgradeEvent(updateInfo.getPkgName(), "00018|165", String.valueOf(vercode), String.valueOf(level), "", originLevel, null);
                Logger2.warn("ExtendUtils", "low mode notify_upgrade");
                return 1;
            }

            if (level == 8) {
                BuildFlags.reportUpgradeEvent(updateInfo.getPkgName(), "00020|165", String.valueOf(vercode), String.valueOf(level), "", originLevel, null);
                Logger2.warn("ExtendUtils", "low mode silent_upgrade");
                return -1;
            }

            if (level == 10) {
                if (updateInfo.sic == null || updateInfo.sic.condition) {
                    BuildFlags.reportUpgradeEvent(updateInfo.getPkgName(), "00020|165", String.valueOf(vercode), String.valueOf(level), "", originLevel, null);
                    Logger2.warn("ExtendUtils", "low mode light_silent_upgrade");
                    // The reason is stored on the info object itself, so callers that later read
                    // silentDownUpgradeReason see 2 after this downgrade.
                    updateInfo.silentDownUpgradeReason = 2;
                    if (ModuleBridge.instance.getReportListener() != null) {
                        HashMap<String, String> d_param = new HashMap<>();
                        d_param.put("d_param1", String.valueOf(1));
                        if (updateInfo.level == 10) {
                            ModuleBridge.instance.getReportListener().reportImmediate(updateInfo.getPkgName(), "00028|165", String.valueOf(updateInfo.vercode), String.valueOf(updateInfo.level), BuildFlags.buildReportExtra(updateInfo), String.valueOf(updateInfo.originalLevel), d_param);
                        } else {
                            ModuleBridge.instance.getReportListener().reportDelayed(updateInfo.getPkgName(), "00028|165", String.valueOf(updateInfo.vercode), String.valueOf(updateInfo.level), BuildFlags.buildReportExtra(updateInfo), String.valueOf(updateInfo.originalLevel), d_param);
                        }
                    }
                    return !BuildFlags.isSilentInstallAllowed() ? 1 : -1;
                }
            }
        }

        return level;
    }

    /**
     * Rounds half-up (BigDecimal rounding mode 4) to the given number of decimals, then formats
     * with the default locale's separators and inserts the text into the mapped resource. For
     * example, 1.536 with precision 1 becomes 1.5.
     */
    public static String formatWithUnit(float size, int precision, int strResId) {
        NumberFormat instance = NumberFormat.getInstance(Locale.getDefault());
        BigDecimal decimal = new BigDecimal((double) size);
        String formattedSize = instance.format(decimal.setScale(precision, 4).doubleValue());
        return getFormattedResString(strResId, formattedSize);
    }

    public static String formatSize(long size) {
        // The divisor is 1000 when getEmuiVersion returns 4.5 or more and 1024 otherwise. The unit
        // thresholds below always use binary shifts, so with a divisor of 1000, a size of
        // 1,000,000 (below 2^20) is shown as 1000.0 in the resource-87 unit.
        float step = (float) (OsVersionUtils.getEmuiVersion() >= 4.5F ? 1000 : 1024);
        float h;
        // Zero or negative sizes return the literal "size_error" instead of a resource string.
        if (size <= 0L) {
            return "size_error";
        } else if (size < 1024L) {
            return formatWithUnit((float) size, 0, 86);
        } else if (size >> 20 == 0L) {
            h = (float) size / step;
            return formatWithUnit(h, 1, 87);
        } else if (size >> 30 == 0L) {
            h = (float) size / (step * step);
            return formatWithUnit(h, 1, 88);
        } else {
            h = (float) size / (step * step * step);
            return formatWithUnit(h, 2, 89);
        }
    }

    /**
     * Like formatSize, but always uses two decimals, and even sizes under 1024 are divided into
     * the first unit. For example, 512 with a divisor of 1024 gives 0.5 under resource 83.
     * Non-positive sizes show 0 instead of an error string.
     */
    public static String formatSizeCompact(long size) {
        float step = (float) (OsVersionUtils.getEmuiVersion() >= 4.5F ? 1000 : 1024);
        float h;
        if (size <= 0L) {
            return formatWithUnit(0.0F, 0, 83);
        } else if (size < 1024L) {
            h = (float) size / step;
            return formatWithUnit(h, 2, 83);
        } else if (size >> 20 == 0L) {
            h = (float) size / step;
            return formatWithUnit(h, 2, 83);
        } else if (size >> 30 == 0L) {
            h = (float) size / (step * step);
            return formatWithUnit(h, 2, 84);
        } else {
            h = (float) size / (step * step * step);
            return formatWithUnit(h, 2, 85);
        }
    }

    /**
     * Translates the logical id through the resource mapper before lookup. Any failure, such as a
     * missing mapping or context, is logged and yields "".
     */
    public static String getResString(int id) {
        String res = "";

        try {
            Context context = ModuleBridge.instance.getContext();
            int realId = BridgeRegistry.holder.resourceMapper.getResId(id);
            res = context.getString(realId);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception:", e, "ExtendUtils", e);
        }

        return res;
    }

    /**
     * Same lookup as getResString, but passes paramStr as the single format argument, and returns
     * "" on failure.
     */
    public static String getFormattedResString(int id, Object paramStr) {
        String res = "";

        try {
            Context context = ModuleBridge.instance.getContext();
            int realId = BridgeRegistry.holder.resourceMapper.getResId(id);
            res = context.getString(realId, new Object[]{paramStr});
        } catch (Exception e) {
            ExceptionLogger.logException("Exception:", e, "ExtendUtils", e);
        }

        return res;
    }

    // Hands every name, prefixed with dir, to the file bridge.
    public static void handleFiles(String dir, String[] fileNames) {
        // The directory and name are joined without a separator, so dir must already end with one.
        // A null or empty dir skips every name, while a null array with a non-empty dir throws.
        if (!TextUtils.isEmpty(dir)) {
            for (String fileName : fileNames) {
                AppFileManagerHolder.pathManager.deleteFile(dir + fileName);
            }
        }
    }

    /**
     * The class is only probed by name. Catching Throwable means linkage errors also count as
     * unavailable, and when BuildFlags.enabled is off the probe is skipped.
     */
    public static boolean isDynamicColorsAvailable() {
        if (!BuildFlags.enabled) {
            return false;
        } else {
            try {
                Class.forName("com.google.android.material.color.DynamicColors");
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
    }

    static {
        // Must come first so getStringSignature is set before any getDialogShowTimes call builds a
        // join point from it.
        ajc$preClinit();
        Pattern.compile("^((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}$");
        boolean isOverSea = "yes".equals(BuildFlags.getSystemProperty("ro.vivo.product.overseas"));
        Logger2.info("ExtendUtils", "isOverSea : " + isOverSea);
        // Falls back to a second system property when the first is null or empty, and the result
        // is only logged.
        String countryCode = BuildFlags.getSystemProperty("ro.product.country.region");
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = BuildFlags.getSystemProperty("ro.product.customize.bbk");
        }

        Logger2.info("ExtendUtils", "countryCode : " + countryCode);
    }
    public static void ajc$preClinit() {
        JoinPointFactory factory = new JoinPointFactory("SourceFile", ExtendUtils.class);
        getStringSignature = factory.createMethodId("method-call", factory.parseMethod("9", "getString", "android.provider.Settings$Global", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 6);
    }
    public static JoinPoint.StaticPart getStringSignature;
    /**
     * The join point argument is unused; the value comes straight from Settings.Global for the
     * given resolver and name.
     */
    public static final String getGlobalSetting(ContentResolver contentResolver, String paramStr, JoinPoint joinPoint) {
        return Settings.Global.getString(contentResolver, paramStr);
    }



    /**
     * Codes 4, 9 and any value outside the listed ones, including -1, map to "NOT_HANDLE".
     */
    public static String getUpgradeModeName(int mode) {
        if (1 == mode) {
            return "NORMAL_MODE";
        } else if (2 == mode) {
            return "WIFI_SLIENTDOWLOAD_NOTIFYSETUP_MODE";
        } else if (3 == mode) {
            return "FORCE_MODE";
        } else if (5 == mode) {
            return "HAND_MODE";
        } else if (6 == mode) {
            return "WIFI_FORCE_MODE";
        } else if (7 == mode) {
            return "WIFI_SLIENTDOWLOAD_EXITSETUP_MODE";
        } else if (8 == mode) {
            return "SLIENT_DOWLOAD_SLIENT_INSTALL";
        } else {
            return 10 == mode ? "LEVEL_LIGHT_SILENT_UPGRADE" : "NOT_HANDLE";
        }
    }

    /**
     * Order matters: the dialog is destroyed and the callback notified before any stop. On API 23+
     * with quitByInstall set, it only logs. Otherwise it calls ActivityManager.forceStopPackage on
     * its own package by reflection, and a null context or any reflection failure ends quietly.
     */
    public static void doExitApplication(boolean quitByInstall, OnExitApplicationCallback callback) {
        UiBridge uiBridge = BridgeRegistry.holder.getUiBridge();
        if (uiBridge != null) {
            uiBridge.destroyDialog();
        }

        if (callback != null) {
            callback.onExitApplication();
            Logger2.info("ExtendUtils", "callback from upgrade:mExitApplicationCallback called");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && quitByInstall) {
            Logger2.info("ExtendUtils", "quit kill process");
        } else {
            try {
                Context context = ModuleBridge.instance.getContext();
                if (context == null) {
                    return;
                }

                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                Method forceStopPackage = Class.forName("android.app.ActivityManager").getMethod("forceStopPackage", String.class);
                forceStopPackage.invoke(activityManager, context.getPackageName());
            } catch (Exception e) {
                return;
            }
        }

    }

    /**
     * Ensures doExitApplication runs on the main looper. With talkBack enabled it is always posted
     * with a 100 ms delay, on the main thread it runs at once, and from other threads it is posted
     * without delay, each time through a runnable carrying the same arguments.
     */
    public static void exitApp(boolean quitByInstall, OnExitApplicationCallback callback) {
        Logger2.info("ExtendUtils", "exitApp and is quitByInstall " + quitByInstall);
        if (SystemUtils.talkBackEnabled) {
            (new Handler(Looper.getMainLooper())).postDelayed(new ExitApplicationRunnable(quitByInstall, callback), 100L);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            doExitApplication(quitByInstall, callback);
        } else {
            (new Handler(Looper.getMainLooper())).post(new ExitApplicationAltRunnable(quitByInstall, callback));
        }

    }
}
