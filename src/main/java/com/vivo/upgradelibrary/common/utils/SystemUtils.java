/*
 * Gathers device facts, mostly through reflection on hidden Android classes and through system
 * properties read by getSystemProperty. A static initializer runs once, on first use of the class,
 * and fixes mtkPlatform from the product solution property and multiSimEnabled from the API level
 * and chipset. Build number, device type and ABI list are computed lazily and cached in public
 * static fields, and are recomputed only while the cache is empty. The other methods read
 * settings, package info, accessibility or power state on each call. updateTalkBackState stores
 * its answer in talkBackEnabled, which stays false until that method is called.
 */
package com.vivo.upgradelibrary.common.utils;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.vivo.upgradelibrary.ExceptionLogger;
import com.vivo.upgradelibrary.common.log.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * 提供关于系统信息的工具类。
 */
public abstract class SystemUtils {
    /**
     * Cache for getDeviceType. Once non-empty it is returned without reflection, and it becomes
     * "phone" whenever the lookup yields nothing.
     */
    public static String deviceType;

    /**
     * Cache for getCpuAbiList. Arrays.toString never returns an empty string, so this is filled on
     * the first call and reused afterwards.
     */
    public static String cpuAbiList;

    /**
     * Cache for getBuildNumber. It stays null after a reflection failure, so the next call tries
     * again.
     */
    public static String buildNumber;

    //是否已打开talkback功能
    public static boolean talkBackEnabled = false;

    /**
     * Set only by the static initializer. It stays false on API level Q and above and whenever the
     * reflective lookup fails.
     */
    public static boolean multiSimEnabled = false;
    /**
     * True only when the solution property is exactly "MTK". A missing property gives "" and
     * therefore false.
     */
    public static final boolean mtkPlatform;

    static {

        String sOpEntryPlot = getSystemProperty("ro.vivo.op.entry", "no");
        boolean sOpEntry = !TextUtils.isEmpty(sOpEntryPlot) && (sOpEntryPlot.contains("CTCC"));

        String solution = getSystemProperty("ro.vivo.product.solution", "");

        boolean isQcom = ("QCOM".equals(solution));
        mtkPlatform = ("MTK".equals(solution));
        //Android 5.0以下
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (mtkPlatform) {
                try {
                    Class<?> cls = Class.forName("com.mediatek.common.featureoption.FeatureOption");
                    Field multiSim = cls.getDeclaredField("MTK_GEMINI_SUPPORT");
                    multiSim.setAccessible(true);
                    multiSimEnabled = multiSim.getBoolean(cls.newInstance());

                    Field videoPhone = cls.getDeclaredField("MTK_VT3G324M_SUPPORT"); // 视频电话
                    videoPhone.setAccessible(true);

                } catch (Exception ex) {
                    Logger2.error("SystemUtils", "Exception Exception:" + ex);
                }
            } else if (isQcom) {
                multiSimEnabled = false;
                try {
                    Class<?> cls = Class.forName("android.telephony.MSimTelephonyManager");
                    Method getDefault = cls.getMethod("getDefault");
                    if (getDefault != null) {
                        Object obj = getDefault.invoke(null);

                        Method isSupport = cls.getMethod("isMultiSimEnabled");
                        if (isSupport != null) {
                            multiSimEnabled = (Boolean) isSupport.invoke(obj);
                        }
                    }
                } catch (Exception e) {
                    Logger2.error("SystemUtils", "Exception qcom errorException:" + e);
                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            try {
                Class<?> cls = Class.forName("android.telephony.TelephonyManager");
                Method getDefault = cls.getMethod("getDefault");
                if (getDefault != null) {
                    Object obj = getDefault.invoke(null);

                    Method isSupport = cls.getMethod("isMultiSimEnabled");
                    if (isSupport != null) {
                        multiSimEnabled = (Boolean) isSupport.invoke(obj);
                    }
                }
            } catch (Exception e) {

            }

        }

        Logger2.debug("SystemUtils", "isMtk " + mtkPlatform + " isMulSimCard " + multiSimEnabled);
    }

    /**
     * SystemProperties get.
     * @param key
     *            属性名
     * @param def
     *            默认值
     * @return String
     */
    public static String getSystemProperty(final String key, final String def) {
        String str;
        try {
            // Calls the one-argument SystemProperties.get, so the default is applied here: a null
            // result, an empty result or any reflection exception returns def. For example, a
            // missing property with def "no" returns "no".
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            str = (String) get.invoke(null, key);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception:", e, "SystemUtils", e);
            str = null;
        }

        if (str == null || str.length() == 0) {
            return def;
        }
        return str;
    }

    /**
     * 判定夜间模式是否打开
     * @param context
     *            上下文
     * @return boolean
     */
    public static boolean isNightModeOn(Context context) {
        // -2 marks "not read". Only a stored value of exactly 1 counts as on, so a missing
        // setting, an exception or any other value returns false.
        int nightMode = -2;
        ContentResolver cr = context.getContentResolver();

        if (cr != null && !TextUtils.isEmpty("vivo_nightmode_used")) {
            try {
                nightMode = Settings.System.getInt(cr, "vivo_nightmode_used", -2);
            } catch (Exception e) {
                ExceptionLogger.logException("Exception:", e, "SystemSettingUtils", e);
            }
        }
        Logger2.debug("SystemUtils", "nightMode is " + nightMode);
        if (nightMode == 1) {
            return true;
        }
        return false;
    }

    /**
     * 判定当前应用是否运行在系统uid下
     * @param context
     *            上下文
     * @return boolean
     */
    public static boolean isSystemUid(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        int uid = -1;
        try {
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            uid = info.uid;
            // Android gives each user a block of 100000 uids, so the remainder is the app id, and
            // 1000 is the system app id. For example, uid 1001000 (user 10) gives 1000 and returns
            // true, while 10123 returns false.
            boolean isSysUid = (uid % 100000) == 1000;
            Logger2.debug("SystemUtils", "isSystemUid is " + isSysUid);
            return isSysUid;
        } catch (Exception e) {
            // Any exception here, such as an unknown package name, falls through to return false.
            Logger2.error("SystemUtils", "getuid : Exception:" + e);
        }
        Logger2.debug("SystemUtils", "isSystemUid is false");
        return false;
    }

    /**
     * 获取厂商信息。
     * @return manufacturer
     */
    public static String getManufacturer() {
        // A null Build.MANUFACTURER becomes "", so callers can compare or concatenate without a
        // null check.
        String id = Build.MANUFACTURER;
        if (id != null) {
            return id;
        }
        return "";
    }

    /**
     * 获取此设备名称。
     * @return 设备名称
     */
    public static String getDeviceName() {
        // Prefers the internet-name property, then the market-name property, then Build.MODEL.
        // Either property value gets the brand prefix unless it already contains the brand in any
        // case, so market name "X60" becomes the prefixed form; Build.MODEL is returned as it is.
        String name = getSystemProperty("ro.vivo.internet.name", "unknown");
        if (TextUtils.isEmpty(name) || "unknown".equals(name)) {
            name = getSystemProperty("ro.vivo.market.name", "unknown");
            if (!"unknown".equals(name) && !TextUtils.isEmpty(name)) {
                if (!name.toLowerCase().contains("vivo")) {
                    name = "vivo " + name;
                }
            } else {
                name = Build.MODEL;
            }
        } else if (!name.toLowerCase().contains("vivo")) {
            name = "vivo " + name;
        }
        return name;
    }

    public static void updateTalkBackState(Context context) {
        // do/while(false) lets each early return skip the trailing reset, while an exception or a
        // list with no match falls through and sets talkBackEnabled to false.
        do {
            try {
                if (context == null) {
                    talkBackEnabled = false;
                    return;
                }
                // When OsVersionUtils.isOs2 returns false, the state is forced to false whatever
                // the accessibility settings are.
                if (!OsVersionUtils.isOs2()) {
                    talkBackEnabled = false;
                    Logger2.debug("SystemUtils", "is not os2.0");
                    return;
                }
                AccessibilityManager accessibilityManager
                        = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                // Touch exploration must be on first. A null AccessibilityManager throws, and the
                // catch path leads to false.
                boolean isTouchExplorationEnable = accessibilityManager.isTouchExplorationEnabled();
                if (!isTouchExplorationEnable) {
                    Logger2.debug("SystemUtils", "isTouchExplorationEnabled false");
                    talkBackEnabled = false;
                    return;
                }
                ContentResolver cr = context.getContentResolver();
                String enabledServicesSetting = Settings.Secure.getString(cr,
                        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                if (TextUtils.isEmpty(enabledServicesSetting)) {
                    Logger2.debug("SystemUtils", "enabledServicesSetting empty");
                    talkBackEnabled = false;
                    return;
                }
                // The enabled-services setting is a colon-separated list of flattened component
                // names. Each entry is parsed and compared with the TalkBack service component,
                // and entries that fail to parse are skipped.
                TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

                mStringColonSplitter.setString(enabledServicesSetting);
                ComponentName talkBackComponentName = new ComponentName("com.google.android.marvin.talkback",
                        "com.google.android.marvin.talkback.TalkBackService");
                while (mStringColonSplitter.hasNext()) {
                    String componentNameString = mStringColonSplitter.next();
                    ComponentName enabledService = ComponentName.unflattenFromString(componentNameString);
                    if (enabledService == null) {
                        continue;
                    }
                    if (enabledService.compareTo(talkBackComponentName) == 0) {
                        Logger2.debug("SystemUtils", "updateTalkBackState true");
                        talkBackEnabled = true;
                        return;
                    }
                }
            } catch (Exception ex) {
                Logger2.debug("SystemUtils", "updateTalkBackState " + ex.getMessage());
            }
        } while (false);
        Logger2.debug("SystemUtils", "updateTalkBackState false");
        talkBackEnabled = false;
    }

    /**
     * 判断手机低电量状态
     * @param context
     *            上下文
     * @return 是否处于低电量模式
     */
    public static boolean isLowPowerMode(Context context) {
        boolean enabled = false;
        if (context == null) {
            return enabled;
        }
        // When OsVersionUtils.supportsPowerSaveMode is false, the power_save_type setting is read
        // with default 1, and only the value 2 means low power. A read failure returns false.
        if (!OsVersionUtils.supportsPowerSaveMode()) {
            try {
                enabled = (Settings.System.getInt(context.getContentResolver(),
                        "power_save_type", 1) == 2);
                return enabled;
            } catch (Exception e) {
                Logger2.error("SystemUtils", "checkLowPowerMode : Exception:" + e);
                return false;
            }
        } else {
            // Android 5.0 加入省电模式
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Otherwise PowerManager.isPowerSaveMode decides; it exists only from Lollipop on, so
            // older levels or a missing service return false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && pm != null) {
                return pm.isPowerSaveMode();
            }
            return false;
        }
    }

    /**
     * 获取BBK 版本信息
     * @return 版本信息
     */
    public static String getBuildNumber() {

        // Computed only while the cache is empty, so a failed attempt leaves it empty and later
        // calls retry.
        if (TextUtils.isEmpty(buildNumber)) {
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                Class[] types = new Class[] {
                        String.class, String.class
                };
                Method getMethod = cls.getDeclaredMethod("get", types);
                getMethod.setAccessible(true);
                String netEntry = (String) getMethod.invoke(null,
                        "ro.vivo.net.entry",
                        "no");
                // Three sources are tried in priority order: the net-access version when the net
                // entry property is "yes", the operator entry version for the operator builds
                // matched below, and otherwise the bbk version with a carrier tag added.
                if ("yes".equals(netEntry)) {
                    buildNumber = (String) getMethod.invoke(null,
                            "ro.build.netaccess.version",
                            Build.DISPLAY);
                } else {
                    String opEntry = (String) getMethod.invoke(null,
                            "ro.vivo.op.entry",
                            "no");

                    // && binds tighter than ||, so the test is (non-empty and contains the first
                    // literal) or equals the second literal. A null entry reaches only the equals
                    // test, which returns false.
                    if (!TextUtils.isEmpty(opEntry) && opEntry.contains("CMCC_RW")
                            || "CMCC".equals(opEntry)) {
                        /*移动特版*/
                        buildNumber = (String) getMethod.invoke(null,
                                "ro.vivo.op.entry.version",
                                Build.DISPLAY);

                    } else {
                        String versionNum = (String) getMethod.invoke(null,
                                "ro.build.version.bbk",
                                Build.DISPLAY);
                        String customize = (String) getMethod.invoke(null,
                                "ro.product.customize.bbk", "N");

                        // A carrier tag is added only when the version contains an underscore, and
                        // it goes before the first one. For example, "PD1234_A_1.0" with customize
                        // CN-DX becomes "PD1234-DX_A_1.0". For model PD1421, "PD1421D" is
                        // rewritten to "PD1421L" instead.
                        if (versionNum.indexOf("_") >= 0) {
                            if ("CN-YD".equals(customize)) {
                                String modelnum = (String) getMethod.invoke(null,
                                        "ro.vivo.product.model",
                                        "unknown");
                                if ("PD1421".equals(modelnum)) {
                                    versionNum = versionNum.replaceFirst("PD1421D", "PD1421L");
                                } else {
                                    versionNum = versionNum.replaceFirst("_", "-YD_");
                                }
                            } else if ("CN-DX".equals(customize)) {
                                versionNum = versionNum.replaceFirst("_", "-DX_");
                            } else if ("CN-YD-A".equals(customize)) {
                                versionNum = versionNum.replaceFirst("_", "-YD-A_");
                            } else if ("CN-YD-B".equals(customize)) {
                                versionNum = versionNum.replaceFirst("_", "-YD-B_");
                            }
                        }
                        buildNumber = versionNum;
                    }
                }

            } catch (Exception e) {
                Logger2.error("SystemUtils", "getBuildNumber error ");
            }
        }
        return buildNumber;
    }

    /**
     * 反射VIVO设备类型
     * @return 返回设备类型
     **/
    public static String getDeviceType() {

        if (!TextUtils.isEmpty(deviceType)) {
            return SystemUtils.deviceType;
        }

        try {
            // Calls the FtDeviceInfo class by reflection. Where that class is absent, the
            // exception is logged and the "phone" default below applies.
            Class<?> deviceClass = Class.forName("android.util.FtDeviceInfo");
            Method getDeviceType = deviceClass.getDeclaredMethod("getDeviceType");

            getDeviceType.setAccessible(true);
            deviceType = (String) getDeviceType.invoke(null);

        } catch (Exception e) {
            Logger2.debug("SystemUtils", "getDeviceType is not rom ");
        }

        if (TextUtils.isEmpty(deviceType)) {
            deviceType = "phone";
        }
        return deviceType;
    }

    /**
     * 获取支持的所有ABI列表
     * @return ABI列表
     **/
    public static String getCpuAbiList() {
        if (!TextUtils.isEmpty(cpuAbiList)) {
            return cpuAbiList;
        }

        // Lollipop and later list every supported ABI. Older levels report only the primary and
        // secondary ABI, giving a string such as "[armeabi-v7a, armeabi]".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cpuAbiList = Arrays.toString(Build.SUPPORTED_ABIS);
        } else {
            cpuAbiList = Arrays.toString(new String[] {
                    Build.CPU_ABI, Build.CPU_ABI2
            });
        }

        return cpuAbiList;
    }

    /** vivo OS 11 and later draw the upgrade dialog with the system's own dialog. */
    public static boolean isNativeDialogSupported() {
        // Compares the float OS version, so 10.9 returns false and 11.0 returns true.
        return OsVersionUtils.getOsVersion() >= 11.0f;
    }
}
