/*
 * Static helpers for the gyroscope effect: mapping raw angles to a tilt of -60° to 60°, reading
 * debug tuning values and the power-save type from Settings.Secure with fallbacks, checking
 * contexts, and calling setMaterialSuppressedGpuFreq on a view-root object by reflection. Most
 * reads go through getSettingsSecureInt, which returns the default on any Throwable, so those
 * getters do not throw. debugSensor also refreshes the static logDebug flag, which
 * SensorAngleHelper and setMaterialSuppressedGpuFreq read.
 */
package com.vivo.systemlighteffect.gyroscope;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Keep;

import com.baidu.ReflectUtils2;
import com.baidu.DebugSwitch;
import com.baidu.Logger17;

@Keep
public class SensorAngleUtils {

    public static final String TAG = "SensorAngleUtils";

    /**
     * Mutable static; in this code only debugSensor writes it.
     */
    public static boolean logDebug = false;

    /* 旋转倾角，范围-60° ~ 60° */
    private static final int MAX_ROTATE_ANGLE = 60;
    /* 普通省电模式 */
    public static final int POWER_SAVE_TYPE_NORMAL = 1;
    /* 低功耗模式 */
    public static final int POWER_SAVE_TYPE_LOW = 2;

    public static final String POWER_SAVE_TYPE = "power_save_type";

    /**
     * 角度计算
     */
    public static float convertRotateAngle(float angle) {

        //将角度限定在-180° ~ 180°
        float sensorAngle = SensorAngleUtils.normalizeAngle180(angle);
        //角度转换（范围：-60° ~ 60°）
        if (sensorAngle < -90.0f) {
            //小于-90°，按倒立角度
            sensorAngle = Math.max(-180.0f - sensorAngle, -MAX_ROTATE_ANGLE);
        } else if (sensorAngle < 0) {
            //角度计算为负号，按正常角度
            sensorAngle = Math.max(sensorAngle, -MAX_ROTATE_ANGLE);
        } else if (sensorAngle < 90.0f) {
            //正常拿手机角度，角度范围0° ~ 60°
            sensorAngle = Math.min(sensorAngle, MAX_ROTATE_ANGLE);
        } else {
            //不小于90°，按倒立角度
            sensorAngle = Math.min(180.0f - sensorAngle, MAX_ROTATE_ANGLE);
        }

        // Each side is folded around ±90° so an upside-down reading mirrors the upright one, then
        // clamped to ±60°. For example, 150 becomes min(30, 60) = 30, -120 becomes max(-60, -60) =
        // -60, 70 becomes 60, and 400 normalizes to 40 and stays 40.
        return sensorAngle;
    }


    /**
     * 判断是否设置陀螺仪的调试开关
     */
    public static boolean debugSensor(Context context) {
        // logDebug is refreshed on every call, whatever DebugSwitch says, while the return value
        // needs both DebugSwitch and the setting.
        logDebug = getSettingsSecureInt(context, "persist.debug.sensor.log", 0) == 1;
        return (DebugSwitch.isEnabled()
                && getSettingsSecureInt(context, "persist.debug.sensor", 0) == 1);
    }

    /**
     * 获取全局环境
     */
    public static Context getAppLicationContext(Context context) {
        if (context == null) {
            return null;
        }

        if (context instanceof Application) {
            return context;
        }

        // Falls back to the given context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }

    /**
     * 获取设置的角度值
     */
    public static int getSensorAngle(Context context) {
        return getSettingsSecureInt(context, "persist.debug.sensor.angle", 3);
    }

    /**
     * 获取设置的轴向值
     */
    public static int getSensorAxis(Context context) {
        return getSettingsSecureInt(context, "persist.debug.sensor.axis", 0);
    }

    /**
     * 获取设置的采样时间值
     */
    public static int getSensorDelay(Context context) {
        return getSettingsSecureInt(context, "persist.debug.sensor.delay", 1);
    }

    /**
     * 获取设置的模式值
     */
    public static int getSensorMode(Context context) {
        return getSettingsSecureInt(context, "persist.debug.sensor.mode", 1);
    }

    /**
     * 获取设置的陀螺仪类型
     */
    public static int getSensorType(Context context) {
        return getSettingsSecureInt(context, "persist.debug.sensor.type", 66629);
    }

    /**
     * 获取设置的UI帧率，单位帧
     */
    public static int getSensorUiFps(Context context) {
        return getSettingsSecureInt(context, "persist.debug.sensor.ui_fps", 30);
    }

    /**
     * 获取设置的是否强制刷帧
     */
    public static boolean getSensorUiRefresh(Context context) {
        // 调试状态下可修改此开关
        if (!DebugSwitch.isEnabled()) {
            // Outside debug mode forced refresh is always on and the setting is ignored.
            return true;
        }
        return getSettingsSecureInt(context, "persist.debug.sensor.ui_refresh", 1) == 1;
    }

    /**
     * 安全获取Settings值
     */
    public static int getSettingsSecureInt(Context context, String key, int defaultVal) {
        try {
            // Settings.Secure.getInt returns defaultVal when the key is missing or not an integer.
            // A null context throws here and is caught, so it also yields defaultVal.
            return Settings.Secure.getInt(context.getContentResolver(), key, defaultVal);
        } catch (Throwable e) {
            Logger17.d(TAG, "getSettingsSecureInt(): " + key, e);
            return defaultVal;
        }
    }

    /**
     * 检查context可用性
     */
    public static boolean isContextUsable(Context context) {
        if (context == null) {
            return false;
        }
        // The application context always counts as usable; an Activity counts as usable unless it
        // is finishing or destroyed; any other context counts as usable.
        if (context.getApplicationContext() == context) {
            return true;
        }
        boolean usable = true;
        if (context instanceof Activity) {
            usable = !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
        }
        return usable;
    }

    /**
     * 获取传感器状态
     */
    public static boolean isSensorDisable(Context context) {
        if (DebugSwitch.isEnabled()) {
            // Outside debug mode the sensor is never reported as disabled.
            return getSettingsSecureInt(context, "persist.debug.sensor.disable", 0) == 1;
        }
        return false;
    }

    /**
     * 是否处于省电模式
     */
    public static boolean isPowerSaveMode(ContentResolver resolver) {
        int powerSaveType = POWER_SAVE_TYPE_NORMAL;
        try {
            // Only POWER_SAVE_TYPE_LOW counts as power saving; a missing key or a failed read
            // stays at POWER_SAVE_TYPE_NORMAL.
            powerSaveType = Settings.Secure.getInt(resolver, POWER_SAVE_TYPE, POWER_SAVE_TYPE_NORMAL);
        } catch (Exception e) {
            Logger17.e(TAG, "isPowerSaveMode(): " + e);
        }
        return powerSaveType == POWER_SAVE_TYPE_LOW;
    }

    /**
     * 是否处于省电模式
     */
    public static boolean isPowerSaveMode(Context context) {
        if (context != null) {
            return isPowerSaveMode(context.getContentResolver());
        }
        // A null context reads as not in power-save mode.
        return false;
    }

    /**
     * 角度范围限定在0 ~ 360°
     */
    public static float normalizeAngle(float degree) {
        float angle = degree % 360.0F;
        // Java's % keeps the sign of the dividend, so -30 gives -30 and is shifted to 330. The
        // negated test also sends NaN through the addition, where it stays NaN.
        if (!(angle >= 0.0F)) {
            angle += 360.0F;
        }

        return angle;
    }

    /**
     * 角度范围限定在-180° ~ 180°
     */
    public static float normalizeAngle180(float degree) {
        float angle = degree % 360.0F;
        // After %, the value lies in -360 to 360 and is folded once: 270 becomes -90, -270 becomes
        // 90, and 540 gives 180 and stays 180.
        if (angle > 180.0F) {
            angle -= 360.0F;
        } else if (angle < -180.0F) {
            angle += 360.0F;
        }

        return angle;
    }

    /**
     * 设置停止模糊背景的GPU降频
     */
    public static void setMaterialSuppressedGpuFreq(Object viewRootImpl, boolean suppressed, int delayMs) {
        if (logDebug) {
            // With logDebug on, a Throwable is attached so the log records the calling stack.
            Logger17.d(TAG, "setMaterialSuppressedGpuFreq(): viewRootImpl=" + viewRootImpl
                    + ", suppress=" + suppressed + ", timeout=" + delayMs, new Throwable());
        } else {
            Logger17.d(TAG, "setMaterialSuppressedGpuFreq(): viewRootImpl=" + viewRootImpl
                    + ", suppress=" + suppressed + ", timeout=" + delayMs);
        }
        // A null view root skips the reflective call, which looks up a method taking (boolean,
        // int).
        if (viewRootImpl != null) {
            ReflectUtils2.invokeMethod(viewRootImpl, "setMaterialSuppressedGpuFreq",
                    new Class[]{boolean.class, int.class}, new Object[]{suppressed, delayMs});
        }
    }


}
