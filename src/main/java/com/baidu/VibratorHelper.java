/*
 * Static helpers for keyboard haptics that combine plain Vibrator calls, hidden vibrator methods
 * reached through reflection, and system and secure settings. vibrate and vibrateWithEffect post
 * work to a thread pool after a 50 ms delay, and both go through vibrateWithPro when the LRA path
 * applies. vibrateWithPro picks an intensity or effect id from the black-axis type, the stored
 * vibration setting and the mechanical level limits. The black-axis type, the system-switch flag
 * and the vibration setting are static caches that use -1 to mean "not determined yet". Effect
 * support results are kept in a map. None of this shared state is synchronized.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class VibratorHelper {
    public static Method blackAxisSettingMethod;
    /**
     * The value -1 means not yet detected. Detection may also leave it at -1, and then it is
     * retried on the next query.
     */
    public static int blackAxisType;
    public static int delayMillis;
    /**
     * Maps an effect id to whether the vibrator reported it as supported. Only successful
     * reflective answers are stored here.
     */
    public static final HashMap<Integer, Boolean> effectSupportCache;
    public static Method effectIdSupportedMethod;
    /**
     * Holds 1 when the switch is present, 0 when it is absent, and -1 when unknown. An unknown
     * value makes hasSysVibratorSwitch probe again.
     */
    public static int sysVibratorSwitch;
    /**
     * The value -1 means no override, and getVibrationSetting then falls back to preferences.
     */
    public static int vibrationSetting;

    static {
        AppMethodBeat.i(130541);
        delayMillis = 50;
        effectSupportCache = new HashMap<>();
        vibrationSetting = -1;
        blackAxisType = -1;
        sysVibratorSwitch = -1;
        AppMethodBeat.o(130541);
    }

    @SuppressLint({"MissingPermission"})
    public static void vibrate(final Vibrator vibrator, final long value) {
        AppMethodBeat.i(130504);
        Completable.create(emitter -> {
            AppMethodBeat.i(130540);
            if (!VivoLraConfig.isLraSupported()) {
                vibrator.vibrate(PageSizeHelper.scaleCount(value));
                emitter.onComplete();
            } else {
                VibratorHelper.vibrateWithPro(vibrator, (int) value, false);
                emitter.onComplete();
            }
            AppMethodBeat.o(130540);
        }).delay(delayMillis, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.from(ThreadPools.getExecutor())).subscribe();
        AppMethodBeat.o(130504);
    }

    public static int getBlackAxisType() {
        return blackAxisType;
    }

    public static void setVibrationSetting(int setting) {
        // Only -1, 0 and 1 are accepted, and any other value is ignored. Setting -1 clears the
        // override.
        if (setting == -1 || setting == 0 || setting == 1) {
            vibrationSetting = setting;
        }
    }

    public static boolean hasSysVibratorSwitch() {
        AppMethodBeat.i(130530);
        if (sysVibratorSwitch == -1) {
            Context context = AppConfig3.getApplication();
            try {
                // The flag 128 is PackageManager.GET_META_DATA, which asks for the settings app's
                // meta-data bundle to be included.
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.android.settings", 128);
                // If the bundle is null, the cache stays -1, so the lookup and its log line repeat
                // on every call until a definite answer is found.
                if (applicationInfo.metaData != null) {
                    sysVibratorSwitch = applicationInfo.metaData.getBoolean("vivo.settings.support.INNER_INPUT_KEY_FEEDBACK", false) ? 1 : 0;
                }
            } catch (Exception e) {
                sysVibratorSwitch = -1;
            }
            Logger17.e("bdimelog", "hasSysVibratorSwitch =" + (sysVibratorSwitch == 1));
        }
        if (sysVibratorSwitch == 1) {
            AppMethodBeat.o(130530);
            return true;
        }
        AppMethodBeat.o(130530);
        return false;
    }

    public static boolean isVibrationSyncEnabled() {
        AppMethodBeat.i(130523);
        // All three conditions must hold: black-axis support, a vibration setting of exactly 1,
        // and a device brand equal to the default brand string resource.
        boolean enabled = isBlackAxisSupported() && getVibrationSetting() == 1 && TextUtils.equals(DeviceUtils.getBrand(), AppConfig3.getApplication().getResources().getString(R.string.ml_kb_brand_default));
        AppMethodBeat.o(130523);
        return enabled;
    }

    public static boolean isBlackAxisSupported() {
        AppMethodBeat.i(130522);
        if (blackAxisType == -1) {
            detectBlackAxisType();
        }
        boolean supported = true;
        // Only types 1 and 2 count as supported. Types 0, -1 and any other value give false.
        if (!(blackAxisType == 1 || blackAxisType == 2)) {
            supported = false;
        }
        AppMethodBeat.o(130522);
        return supported;
    }

    public static boolean isSysImeVibratorEnabled() {
        AppMethodBeat.i(130534);
        // The system setting is read on every call with no caching. A missing setting or a failed
        // read returns -1, which gives false.
        if (getSysImeVibratorSettings(AppConfig3.getApplication()) == 1) {
            AppMethodBeat.o(130534);
            return true;
        }
        AppMethodBeat.o(130534);
        return false;
    }

    public static boolean isKeyboardVibrationSync(Context context) {
        AppMethodBeat.i(130524);
        try {
            // A missing secure setting defaults to 0, so it counts as off. Any Throwable is
            // printed and treated as off.
            if (Settings.Secure.getInt(context.getContentResolver(), "keyboard_vibration_sync", 0) == 1) {
                AppMethodBeat.o(130524);
                return true;
            }
            AppMethodBeat.o(130524);
            return false;
        } catch (Throwable th) {
            th.printStackTrace();
            AppMethodBeat.o(130524);
            return false;
        }
    }

    public static int getVibrationSetting() {
        AppMethodBeat.i(130500);
        // Without an override, the value is read from preferences each time and not written back
        // into vibrationSetting.
        if (vibrationSetting == -1) {
            int i = AppPrefs.legacyLog.getInt(PreferenceKeys.getInstance().getKey(350), ImeSettings2.getDefaultSize());
            AppMethodBeat.o(130500);
            return i;
        }
        int i2 = vibrationSetting;
        AppMethodBeat.o(130500);
        return i2;
    }

    @SuppressLint({"CheckResult"})
    public static void vibrateWithEffect(final Vibrator vibrator, final int value) {
        AppMethodBeat.i(130506);
        Completable.create(emitter -> {
            AppMethodBeat.i(130539);
            if (VivoLraConfig.isLraSupported()) {
                VibratorHelper.vibrateWithPro(vibrator, value, true);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable("vivo mechanical can only call linearMotor"));
            }
            AppMethodBeat.o(130539);
        }).delay(delayMillis, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.from(ThreadPools.getExecutor())).subscribe(() -> {
        }, e -> {
        });
        AppMethodBeat.o(130506);
    }

    /**
     * Calls the vibrator's hidden vibratorPro(int, long, int) method with (effect, -1, 3). If the
     * method does not exist, getDeclaredMethod throws and the catch turns the call into a no-op.
     * In linear mode mBoostValue is used directly as the effect.
     */
    public static void vibrateWithPro(Vibrator vibrator, int mBoostValue, boolean bLinear) {
        int effect;
        AppMethodBeat.i(130509);
        try {
            Method declaredMethod = vibrator.getClass().getDeclaredMethod("vibratorPro", Integer.TYPE, Long.TYPE, Integer.TYPE);
            if (declaredMethod != null) {
                if (!bLinear) {
                    int mechanicalKbLevel = VivoLraConfig.getMechanicalKbLevel();
                    // Values above the mechanical level are clamped. For example, with level 5 and
                    // value 8, vibrateSize 3 gives min(3, 5) = 3, while vibrateSize 0 gives the
                    // boost level instead.
                    if (mBoostValue > mechanicalKbLevel) {
                        if (ImeSettings2.vibrateSize > 0) {
                            mBoostValue = Math.min(ImeSettings2.vibrateSize, mechanicalKbLevel);
                        } else {
                            mBoostValue = VivoLraConfig.getBoostLevel();
                        }
                    }
                    // An effect id is used only when black-axis support is present and the
                    // vibration setting differs from the default size. In every other case a
                    // computed intensity level is sent.
                    if (!isBlackAxisSupported()) {
                        effect = VivoLraConfig.computeLevel(mBoostValue, false);
                    } else if (getVibrationSetting() == ImeSettings2.getDefaultSize()) {
                        effect = VivoLraConfig.computeLevel(mBoostValue, false);
                    } else {
                        effect = toEffectId(mBoostValue);
                    }
                } else {
                    effect = mBoostValue;
                }
                declaredMethod.invoke(vibrator, Integer.valueOf(effect), -1, 3);
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(130509);
    }

    public static boolean isEffectSupported(int effect) {
        AppMethodBeat.i(130517);
        // With no application context the answer is false, and nothing is cached.
        if (AppConfig3.getApplication() == null) {
            AppMethodBeat.o(130517);
            return false;
        }
        if (effectSupportCache.containsKey(Integer.valueOf(effect))) {
            boolean booleanValue = effectSupportCache.get(Integer.valueOf(effect)).booleanValue();
            AppMethodBeat.o(130517);
            return booleanValue;
        }
        Method method = null;
        Vibrator vibrator = (Vibrator) AppConfig3.getApplication().getSystemService("vibrator");
        boolean supported = false;
        try {
            method = vibrator.getClass().getDeclaredMethod("isEffectIdSupported", Integer.TYPE);
        } catch (Exception ignore) {
        }
        // A failed lookup or invoke returns false without caching, so the reflective check is
        // tried again on the next call for the same id.
        if (method != null) {
            try {
                boolean booleanValue2 = ((Boolean) method.invoke(vibrator, Integer.valueOf(effect))).booleanValue();
                effectSupportCache.put(Integer.valueOf(effect), Boolean.valueOf(booleanValue2));
                AppMethodBeat.o(130517);
                return booleanValue2;
            } catch (Exception ignore) {
            }
        }
        AppMethodBeat.o(130517);
        return supported;
    }

    /**
     * Looks up the type only while it is still -1. It prefers the newer
     * getBlackAxisKeyboardSetting, which returns the type directly, and otherwise probes
     * isEffectIdSupported(255), giving 1 if supported and 0 if not. If neither method is found,
     * the type stays -1 and detection runs again on the next query.
     */
    public static int detectBlackAxisType() {
        AppMethodBeat.i(130520);
        if (blackAxisType == -1) {
            int type = 0;
            Vibrator vibrator = AppConfig3.getApplication().getSystemService(Vibrator.class);
            if (vibrator != null) {
                Class<?> cls = vibrator.getClass();
                try {
                    blackAxisSettingMethod = cls.getDeclaredMethod("getBlackAxisKeyboardSetting", new Class[0]);
                } catch (NoSuchMethodException e) {
                    Logger17.warn("bdimelog", "Call newMethod exception:" + e);
                    e.printStackTrace();
                }
                if (blackAxisSettingMethod == null) {
                    try {
                        effectIdSupportedMethod = cls.getDeclaredMethod("isEffectIdSupported", Integer.TYPE);
                    } catch (NoSuchMethodException e) {
                        Logger17.warn("bdimelog", "Call oldMethod exception:" + e);
                        e.printStackTrace();
                    }
                }
            }
            // The found Method objects are kept in static fields. Only invocation errors are
            // caught here, so they are logged and leave blackAxisType unchanged.
            try {
                if (blackAxisSettingMethod != null) {
                    blackAxisType = ((Integer) blackAxisSettingMethod.invoke(vibrator, new Object[0])).intValue();
                } else if (effectIdSupportedMethod != null) {
                    if (((Boolean) effectIdSupportedMethod.invoke(vibrator, 255)).booleanValue()) {
                        type = 1;
                    }
                    blackAxisType = type;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                Logger17.warn("bdimelog", "Call blackAxisType accessException:" + e);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                Logger17.warn("bdimelog", "Call blackAxisType invocationException:" + e);
            }
        }
        int i = blackAxisType;
        AppMethodBeat.o(130520);
        return i;
    }

    public static void setSecureVibrationSync(Context context, boolean enable) {
        AppMethodBeat.i(130527);
        try {
            Settings.Secure.putInt(context.getContentResolver(), "keyboard_vibration_sync", enable ? 1 : 0);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        AppMethodBeat.o(130527);
    }

    public static void setSysImeVibratorEnabled(Context context, int isEnabled) {
        AppMethodBeat.i(130532);
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String str = "keyboard_vibration_enabled";
            // The value is normalized before writing, so 5 is stored as 1 and 0 or -3 is stored as
            // 0.
            if (isEnabled > 0) {
                isEnabled = 1;
            } else {
                isEnabled = 0;
            }
            Settings.System.putInt(contentResolver, str, isEnabled);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        AppMethodBeat.o(130532);
    }

    public static int getSysImeVibratorSettings(Context context) {
        int i;
        AppMethodBeat.i(130536);
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A missing setting or a failed read gives -1. The read is timed, and it is logged
            // only when it takes 100 ms or more.
            i = Settings.System.getInt(context.getContentResolver(), "keyboard_vibration_enabled", -1);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed >= 100) {
                Logger17.e("bdimelog", "getSysImeVibratorSettings time:" + elapsed);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            i = -1;
        }
        AppMethodBeat.o(130536);
        return i;
    }

    /**
     * When the system switch is absent, vibrationLevel is returned unchanged. When it is present,
     * a system value of 0 gives defaultLevel, a value of 1 with vibrationLevel 0 gives
     * PageSizeHelper.getPageSize(), and any other case keeps vibrationLevel. For example, (0, 2)
     * with the system setting at 0 returns 2.
     */
    public static int resolveVibrationLevel(int vibrationLevel, int defaultLevel) {
        AppMethodBeat.i(130538);
        if (hasSysVibratorSwitch()) {
            int sysImeVibratorSettings = getSysImeVibratorSettings(AppConfig3.getApplication());
            if (sysImeVibratorSettings == 0) {
                AppMethodBeat.o(130538);
                return defaultLevel;
            } else if (sysImeVibratorSettings == 1 && vibrationLevel == 0) {
                int scaleCount = PageSizeHelper.getPageSize();
                AppMethodBeat.o(130538);
                return scaleCount;
            } else {
                AppMethodBeat.o(130538);
                return vibrationLevel;
            }
        } else {
            AppMethodBeat.o(130538);
            return vibrationLevel;
        }
    }

    /**
     * Maps levels 1, 2 and 3 to effect ids 255, 257 and 259. Every other value, including 0 and
     * negatives, maps to 0.
     */
    public static int toEffectId(int value) {
        if (value == 1) {
            return 255;
        }
        if (value == 2) {
            return 257;
        }
        if (value != 3) {
            return 0;
        }
        return 259;
    }
}
