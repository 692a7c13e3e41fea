/*
 * Reports which phone maker the device comes from by testing Build.MANUFACTURER. Each check is
 * independent and stateless and reads the build constant on every call, so callers may run several
 * checks in any order.
 */
package com.baidu;

import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.text.StringsKt;

public final class DeviceManufacturerKt {

    /** 是否为 小米 */
    public static final boolean isXiaomi() {
        AppMethodBeat.i(94637);
        String manufacturer = Build.MANUFACTURER;
        // This is a case-insensitive substring match, not equality: "Xiaomi" and "XIAOMI" both
        // give true, as would any manufacturer string that merely contains "xiaomi".
        boolean result = StringsKt.contains((CharSequence) manufacturer, (CharSequence) "xiaomi", true);
        AppMethodBeat.o(94637);
        return result;
    }

    /** 是否为 HUAWEI */
    public static final boolean isHuawei() {
        AppMethodBeat.i(94662);
        String manufacturer = Build.MANUFACTURER;
        // Only the text "huawei" counts here, so a device reporting "HONOR" returns false and is
        // matched by isHonor instead.
        boolean result = StringsKt.contains((CharSequence) manufacturer, (CharSequence) "huawei", true);
        AppMethodBeat.o(94662);
        return result;
    }

    /** 是否为 OPPO */
    public static final boolean isOppo() {
        AppMethodBeat.i(94642);
        String manufacturer = Build.MANUFACTURER;
        // Because this is a substring test, a longer maker string that contains "oppo" anywhere
        // also returns true.
        boolean result = StringsKt.contains((CharSequence) manufacturer, (CharSequence) "oppo", true);
        AppMethodBeat.o(94642);
        return result;
    }

    /** 是否为 VIVO */
    public static final boolean isVivo() {
        AppMethodBeat.i(94655);
        String manufacturer = Build.MANUFACTURER;
        boolean result = StringsKt.contains((CharSequence) manufacturer, (CharSequence) "vivo", true);
        AppMethodBeat.o(94655);
        return result;
    }

    /** 是否为 三星 */
    public static final boolean isSamsung() {
        AppMethodBeat.i(94671);
        String manufacturer = Build.MANUFACTURER;
        boolean result = StringsKt.contains((CharSequence) manufacturer, (CharSequence) "samsung", true);
        AppMethodBeat.o(94671);
        return result;
    }

    /** 是否为 魅族 */
    public static final boolean isMeizu() {
        AppMethodBeat.i(94666);
        String manufacturer = Build.MANUFACTURER;
        boolean result = StringsKt.contains((CharSequence) manufacturer, (CharSequence) "meizu", true);
        AppMethodBeat.o(94666);
        return result;
    }

    /** 是否为 荣耀 */
    public static final boolean isHonor() {
        AppMethodBeat.i(94631);
        String manufacturer = Build.MANUFACTURER;
        // This uses the same ignore-case substring rule, so "HONOR" and "Honor" both match.
        boolean result = StringsKt.contains((CharSequence) manufacturer, (CharSequence) "honor", true);
        AppMethodBeat.o(94631);
        return result;
    }
}
