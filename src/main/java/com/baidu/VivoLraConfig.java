/*
 * Reads integer system properties through reflection, caches three of them in volatile static
 * fields on first use, and turns the cached noboost value into level numbers. getNoBoostProp feeds
 * the four level getters and computeLevel, and getMechanicalKbLevel and computeLevel also ask
 * MechanicalKbUtils whether mechanical mode is on. Methods other than mapLevel and offsetLevel
 * wrap their body in AppMethodBeat.i and AppMethodBeat.o with one id, on every return path and on
 * the exception path.
 */
package com.baidu;

import java.lang.reflect.Method;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.simulation.MechanicalKbUtils;

/**
 * vivo机器适配工具类
 */
public class VivoLraConfig {
    /**
     * Guards lraSupported in isLraSupported, not noBoostProp, which uses its own -1 sentinel.
     */
    public static volatile boolean noBoostChecked;  // 标识是否已读取 persist.vivo.support.lra 属性
    public static volatile boolean lraSupported;
    /**
     * If the property itself reads as -1, this stays at the sentinel, and getNoBoostProp queries
     * it again on every call.
     */
    public static volatile int noBoostProp = -1;// -1 未读取
    public static volatile int keyboardProp = -1; // -1 未读取，1 支持，其他不支持


    /**
     * 读取 persist.vivo.lra.noboost 属性，读取失败时按 0 处理
     */
    public static int getNoBoostProp() {
        AppMethodBeat.i(108615);
        // An unset property returns the default 0 passed in getSystemPropertyInt, and a failed
        // reflective call also stores 0. Both cases therefore take the == 0 branches in the
        // callers.
        if (noBoostProp == -1) {
            try {
                noBoostProp = getSystemPropertyInt("persist.vivo.lra.noboost");
            } catch (Exception e) {
                noBoostProp = 0;
            }
        }
        AppMethodBeat.o(108615);
        return noBoostProp;
    }

    /**
     * vivoLevel获取震动等级
     *
     * @return 需要增强时为 4，否则为 2
     */
    public static int getBoostLevel() {
        AppMethodBeat.i(108635);
        // Only exactly 0 returns 4; values such as 1 or 2 all fall through to 2.
        if (getNoBoostProp() == 0) {   // 需要增强
            AppMethodBeat.o(108635);
            return 4;   // 四级
        }
        AppMethodBeat.o(108635);
        return 2; // 两级
    }

    /**
     * vivoMechanicalLevel获取机械键盘震动等级
     *
     * @return 机械键盘时为辅助三级的值，否则不需要增强时为 5，其余为 10
     */
    public static int getMechanicalKbLevel() {
        AppMethodBeat.i(108623);
        // The property is read before the mechanical check, so the cache is filled even when the
        // mechanical branch returns getTertiaryLevel (3 for noboost 0, otherwise 1).
        int prop = getNoBoostProp(); // noboost读取
        if (MechanicalKbUtils.isMechanicalEnabled()) {
            int mecha = getTertiaryLevel();
            AppMethodBeat.o(108623);
            return mecha;
        }
        // A value of 1 gives 5; 0 and any other value, e.g. 2, give 10.
        if (prop == 1) {            // 不需要增强
            AppMethodBeat.o(108623);
            return 5;
        } else if (prop == 0) {      // 需要增强
            AppMethodBeat.o(108623);
            return 10;
        } else {
            AppMethodBeat.o(108623);
            return 10;
        }
    }

    /**
     * 辅助两级
     */
    public static int getSecondaryLevel() {
        AppMethodBeat.i(108628);
        if (getNoBoostProp() == 0) {   // 需要增强
            AppMethodBeat.o(108628);
            return 2;
        }
        AppMethodBeat.o(108628);
        return 1; // 默认1档
    }

    /**
     * 辅助三级
     */
    public static int getTertiaryLevel() {
        AppMethodBeat.i(108625);
        if (getNoBoostProp() == 0) {   // 需要增强
            AppMethodBeat.o(108625);
            return 3;
        }
        AppMethodBeat.o(108625);
        return 1; // 默认1档
    }


    /**
     * 读取并缓存 persist.vivo.support.lra 属性
     */
    public static boolean isLraSupported() {
        AppMethodBeat.i(108613);
        // A failed read is cached here as false and never retried, because readBooleanProperty
        // already turns exceptions into false.
        if (!noBoostChecked) {
            lraSupported = readBooleanProperty("persist.vivo.support.lra");
            noBoostChecked = true;
        }
        AppMethodBeat.o(108613);
        return lraSupported;
    }

    /**
     * 判断是否支持默认键盘震动
     *
     * @return true 支持，false 不支持
     */
    public static boolean isKeyboardSupported() {
        AppMethodBeat.i(108620);
        if (keyboardProp == -1) {
            try {
                keyboardProp = getSystemPropertyInt("persist.vivo.support.keyboard");
            } catch (Exception e) {
                keyboardProp = 0;
            }
        }
        // Only exactly 1 counts; 0, 2 or a failed read all give false.
        boolean result = keyboardProp == 1;
        AppMethodBeat.o(108620);
        return result;
    }

    /**
     * 通用 Prop 查询
     */
    public static boolean readBooleanProperty(String key) {
        AppMethodBeat.i(108649);
        boolean result;
        try {
            // Not cached: each call makes a fresh reflective read.
            result = getSystemPropertyInt(key) == 1;
        } catch (Exception e) {
            AppMethodBeat.o(108649);
            return false;
        }
        AppMethodBeat.o(108649);
        return result;
    }

    /**
     * computeLevel解析最终等级
     *
     * @param originLevel 原始等级输入
     */
    public static int computeLevel(int originLevel, boolean flag) {
        AppMethodBeat.i(108640);
        int noboost = getNoBoostProp();
        int ret;
        boolean isMechanical = MechanicalKbUtils.isMechanicalEnabled();
        // Example with originLevel 3: noboost 1 gives mapLevel 146, noboost 0 gives offsetLevel
        // 143, and any other noboost value gives 0 even in mechanical mode. flag is passed only to
        // MechanicalKbUtils.
        if (noboost == 1) {
            if (isMechanical) {
                ret = MechanicalKbUtils.getLraLevel(originLevel, flag);
            } else {
                ret = mapLevel(originLevel); // 不需要加强
            }
        } else if (noboost == 0) {
            if (isMechanical) {
                ret = MechanicalKbUtils.getLraLevel(originLevel, flag);
            } else {
                ret = offsetLevel(originLevel); // 需要加强
            }
        } else {
            ret = 0;
        }
        AppMethodBeat.o(108640);
        return ret;
    }

    /**
     * 反射读取 SystemProperties
     */
    public static int getSystemPropertyInt(String key) throws Exception {
        AppMethodBeat.i(108665);
        try {
            Class<?> SysProp = Class.forName("android.os.SystemProperties");
            Method get = SysProp.getMethod("getInt", String.class, int.class);
            // getInt is static, so the receiver argument is ignored. The 0 is the default for an
            // unset key, and the cast unboxes the returned Integer.
            int integer = (int) get.invoke(SysProp, key, 0);
            AppMethodBeat.o(108665);
            return integer;
        } catch (Exception e) {
            // The trace exit is closed before rethrowing so each i call is matched; callers choose
            // their own fallback.
            AppMethodBeat.o(108665);
            throw e;
        }
    }

    /**
     * 非增强设备映射（142-150）
     */
    public static int mapLevel(int originLevel) {
        // Inputs of 1 or less, including 0 and negatives, give 142; each step up adds 2, and
        // anything above 4 gives 150. For example, 2 gives 144 and 9 gives 150.
        return originLevel <= 1 ? 142 :
                originLevel <= 2 ? 144 :
                        originLevel <= 3 ? 146 :
                                originLevel <= 4 ? 148 : 150;
    }

    /**
     * 增强设备偏移（+140）
     */
    public static int offsetLevel(int originLevel) {
        // There is no range check: 3 gives 143 and 10 gives 150.
        return originLevel + 140;
    }
}
