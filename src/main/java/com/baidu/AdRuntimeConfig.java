/*
 * Holds process-wide ad settings in static fields behind a singleton INSTANCE, and answers lookups
 * that fall back to caller defaults. The setters write the static fields, so every caller sees the
 * same values. getTextForType, getValueForType and getSimTypeOr return a stored override only when
 * ads are not blocked and that override is set; otherwise they return the caller's default.
 * isAdBlocked asks AdDependencyComponent, and isActive combines that answer with the enabled flag,
 * which picks the clock used by getCurrentTime and getDayStartMillis. getSimCarrierCode reads the
 * SIM operator and does not use this state.
 */
package com.baidu;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.dependency.AdDependencyComponent;
import com.baidu.input.ad.impl.AdLog;
import com.baidu.input.time.TimestampProvider;

import java.util.TimeZone;

public final class AdRuntimeConfig {
    /**
     * The only instance, created in the static initializer; all state is static, so this instance
     * holds none of its own.
     */
    public static final AdRuntimeConfig INSTANCE;
    public static Integer valueType1;
    public static Integer valueType12;
    public static Integer valueType2;
    public static Integer valueType3;
    public static Integer valueType4;
    public static Integer valueType5;
    public static Integer valueType9;
    public static String text2;
    public static String text3;
    public static String text4;
    /**
     * -1 means unset; getSimTypeOr accepts only 0 to 5, so the unset value falls through to the
     * caller's default.
     */
    public static int simType = -1;
    /**
     * Starts false, so isActive stays false until setEnabled(true) is called.
     */
    public static boolean enabled = false;

    static {
        AppMethodBeat.i(25837);
        INSTANCE = new AdRuntimeConfig();
        AppMethodBeat.o(25837);
    }

    public final boolean isAdBlocked() {
        AppMethodBeat.i(25715);
        boolean d = !AdDependencyComponent.Companion.isAdEnabled();
        AppMethodBeat.o(25715);
        return d;
    }

    public final boolean isActive() {
        AppMethodBeat.i(25710);
        // True only when ads are allowed and the enabled flag is set; either one being off gives
        // false.
        boolean z = !isAdBlocked() && enabled;
        AppMethodBeat.o(25710);
        return z;
    }

    public final int getSimCarrierCode() {
        AppMethodBeat.i(25834);
        int i = 0;
        // Without the READ_PHONE_STATE permission the operator is never read and 0 is returned.
        if (EmojiSwitch.isPermissionGrantedChecked("android.permission.READ_PHONE_STATE")) {
            try {
                Object systemService = AppConfig3.getApplication().getSystemService("phone");
                TelephonyManager telephonyManager = (TelephonyManager) (systemService instanceof TelephonyManager ? systemService : null);
                // SIM state 5 is TelephonyManager.SIM_STATE_READY; any other state, or a missing
                // service, drops to the final return of 0.
                if (telephonyManager != null && telephonyManager.getSimState() == 5) {
                    // getSimOperator gives the MCC plus MNC as a string; the listed codes map to
                    // 1, 2 or 3 and any other code leaves i at 0. A null operator throws in the
                    // string switch, and the catch turns that into 0.
                    switch (telephonyManager.getSimOperator()) {
                        case "46000":
                        case "46002":
                        case "46007":
                        case "46020":
                            i = 1;
                            break;
                        case "46001":
                            i = 3;
                            break;
                        case "46003":
                            i = 2;
                            break;
                        case "46011":
                            i = 2;
                            break;
                        case "46005":
                            i = 2;
                            break;
                        case "46006":
                            i = 3;
                            break;
                        case "46009":
                            i = 3;
                            break;
                    }
                    AppMethodBeat.o(25834);
                    return i;
                }
            } catch (Exception unused) {
            }
        }
        AppMethodBeat.o(25834);
        return 0;
    }

    public final long getDayStartMillis() {
        AppMethodBeat.i(25791);
        long currentTime = getCurrentTime();
        // Subtracts the local time of day, computed with the zone's raw offset and without
        // daylight saving, to reach local midnight. Example: with offset +8h (28800000) and a time
        // of 01:00 UTC, (28800000 + t) % 86400000 = 32400000, so the result is 16:00 UTC of the
        // previous day, which is 00:00 local.
        long j2 = currentTime - (TimeZone.getDefault().getRawOffset() + currentTime) % 86400000;
        AppMethodBeat.o(25791);
        return j2;
    }

    public final long getCurrentTime() {
        AppMethodBeat.i(25798);
        // When active the system clock is used; otherwise the time comes from TimestampProvider.
        long a = isActive() ? System.currentTimeMillis() : TimestampProvider.Companion.getInstance().currentTimeMillis();
        AppMethodBeat.o(25798);
        return a;
    }

    public final String getTextForType(int i, String str) {
        AppMethodBeat.i(25740);
        // When ads are blocked the caller's default is always returned. Otherwise only types 2, 3
        // and 4 can be overridden, and only by non-empty text, so null or empty stored text also
        // keeps str.
        if (!isAdBlocked()) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4 && text4 != null && text4.length() != 0) {
                        str = text4;
                    }
                } else if (text3 != null && text3.length() != 0) {
                    str = text3;
                }
            } else if (text2 != null && text2.length() != 0) {
                str = text2;
            }
        }
        AppMethodBeat.o(25740);
        return str;
    }

    public final int getSimType() {
        return simType;
    }

    public final void setSimType(int i) {
        simType = i;
    }

    public final Integer getSimTypeOr(Integer num) {
        AppMethodBeat.i(25754);
        if (!isAdBlocked()) {
            // Example: a simType of 3 returns 3; the unset -1, or 6, returns num unchanged.
            num = (simType >= 0 && simType < 6) ? Integer.valueOf(simType) : num;
        }
        AppMethodBeat.o(25754);
        return num;
    }

    public final String getText2() {
        return text2;
    }

    public final String getText3() {
        return text3;
    }

    public final String getText4() {
        return text4;
    }

    public final int getValueForType(int i, int i2) {
        AppMethodBeat.i(25774);
        // Types 1, 2, 3, 4, 5, 9 and 12 each read their own field. A null field, any other type,
        // or a blocked state keeps the default i2.
        if (!isAdBlocked()) {
            if (i == 3) {
                Integer num = valueType3;
                if (num != null) {
                    i2 = num.intValue();
                }
            } else if (i == 2) {
                Integer num2 = valueType2;
                if (num2 != null) {
                    i2 = num2.intValue();
                }
            } else if (i == 4) {
                Integer num3 = valueType4;
                if (num3 != null) {
                    i2 = num3.intValue();
                }
            } else if (i == 1) {
                Integer num4 = valueType1;
                if (num4 != null) {
                    i2 = num4.intValue();
                }
            } else if (i == 9) {
                Integer num5 = valueType9;
                if (num5 != null) {
                    i2 = num5.intValue();
                }
            } else if (i == 12) {
                Integer num6 = valueType12;
                if (num6 != null) {
                    i2 = num6.intValue();
                }
            } else if (i == 5) {
                Integer num7 = valueType5;
                if (num7 != null) {
                    i2 = num7.intValue();
                }
            }
        }
        AppMethodBeat.o(25774);
        return i2;
    }

    public final Integer getValueType1() {
        return valueType1;
    }

    public final Integer getValueType2() {
        return valueType2;
    }

    public final Integer getValueType3() {
        return valueType3;
    }

    public final Integer getValueType4() {
        return valueType4;
    }

    public final Integer getValueType5() {
        return valueType5;
    }

    public final Integer getValueType9() {
        return valueType9;
    }

    public final Integer getValueType12() {
        return valueType12;
    }

    public final void setText2(String str) {
        text2 = str;
    }

    public final void setText3(String str) {
        text3 = str;
    }

    public final void setText4(String str) {
        text4 = str;
    }

    public final void setEnabled(boolean z) {
        enabled = z;
    }

    public final void setValueType1(Integer num) {
        valueType1 = num;
    }

    public final void setValueType2(Integer num) {
        valueType2 = num;
    }

    public final void setValueType3(Integer num) {
        valueType3 = num;
    }

    public final void setValueType4(Integer num) {
        valueType4 = num;
    }

    public final void setValueType5(Integer num) {
        valueType5 = num;
    }

    public final void setValueType9(Integer num) {
        valueType9 = num;
    }

    public final void setValueType12(Integer num) {
        valueType12 = num;
    }

    public final void showToastAndLog(Context context, String str, String str2) {
        AppMethodBeat.i(25785);
        // The toast shows only when ads are not blocked, but AdLog records the message in every
        // case, with str passed ahead of it.
        if (!isAdBlocked()) {
            ToastUtil.showText(context, str2, Toast.LENGTH_SHORT);
        }
        AdLog.logWithDefaults(AdLog.INSTANCE, str, str2, null, 4, null);
        AppMethodBeat.o(25785);
    }
}
