package com.baidu;

import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.baidu.input.oem.common.Rom;

import java.util.Locale;

/** Device checks tied to the phone's ROM. */
public final class DarkModeChecker {

    private DarkModeChecker() {
    }

    /**
     * Tells the ROM family from the manufacturer name; an unknown manufacturer is recognised by
     * the ROM's own system properties, the first one found winning. Never returns null: what
     * matches nothing is Rom.Other.
     */
    public static Rom detectRom() {
        Rom rom = fromName(Build.MANUFACTURER);
        if (rom != null) {
            return rom;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.magic"))) {
            return Rom.Honor;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            return Rom.Huawei;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            return Rom.Xiaomi;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
            return Rom.Vivo;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
            return Rom.Oppo;
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.gn.gnromvernumber"))) {
            return Rom.Jinli;
        }
        String display = Build.DISPLAY;
        if (display != null && display.toUpperCase(Locale.US).contains("FLYME")) {
            return Rom.Meizu;
        }
        return Rom.Other;
    }

    /** Maps a manufacturer name to its ROM family, or null when the name is unknown. */
    private static Rom fromName(String name) {
        if (name == null) {
            return null;
        }
        switch (name.toLowerCase(Locale.US)) {
            case "vivo":
                return Rom.Vivo;
            case "gionee":
                return Rom.Jinli;
            case "honor":
                return Rom.Honor;
            case "huawei":
                return Rom.Huawei;
            case "meizu":
                return Rom.Meizu;
            case "oneplus":
            case "yijia":
                return Rom.Yijia;
            case "oppo":
                return Rom.Oppo;
            case "samsung":
                return Rom.Samsung;
            case "xiaomi":
                return Rom.Xiaomi;
            default:
                return null;
        }
    }

    /** Reads a system property, giving null when it cannot be read. */
    private static String getSystemProperty(String key) {
        try {
            return SystemProperties.get(key);
        } catch (Throwable e) {
            return null;
        }
    }
}
