/*
 * Maps a device manufacturer name to an ImeExtension and records the matching Rom in the static
 * currentRom. detect tries Build.MANUFACTURER first, then probes ROM-specific system properties in
 * a fixed order. If nothing matches, it falls back to DefaultSettingsBase with Rom.Other, so it
 * never returns null. As a base class it answers the queries it overrides with empty defaults,
 * except shouldShow, which reports whether the system is in night mode.
 */
package com.baidu;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.baidu.input.oem.common.Rom;
import com.baidu.input.oem.common.impl.Vivo;

public abstract class RomAdapter implements ImeExtension {
    public static volatile boolean debug;
    /**
     * Written only as a side effect of fromName and detect. It stays null until one of them
     * matches, and it is volatile so other threads read the latest value.
     */
    public static volatile Rom currentRom;

    /**
     * Matching ignores case through toLowerCase, and each match builds a new adapter. Null or an
     * unknown name returns null and leaves currentRom unchanged.
     */
    public static ImeExtension fromName(String name) {
        RomAdapter romAdapter;
        if (name == null) {
            return null;
        }
        // 65535 matches no case below, so an unknown name reaches the default branch.
        char c = 65535;
        switch (name.toLowerCase()) {
            case "gionee":
                c = 1;
                break;
            case "honor":
                c = 2;
                break;
            case "huawei":
                c = 3;
                break;
            case "meizu":
                c = 4;
                break;
            case "oneplus":
                c = 5;
                break;
            case "oppo":
                c = 6;
                break;
            case "samsung":
                c = 7;
                break;
            case "vivo":
                c = 0;
                break;
            case "xiaomi":
                c = '\b';
                break;
            case "yijia":
                c = '\t';
                break;
        }
        switch (c) {
            case 0:
                romAdapter = new Vivo();
                currentRom = Rom.Vivo;
                return romAdapter;
            case 1:
                // The name gionee is recorded as Rom.Jinli.
                romAdapter = new DefaultUiHelper();
                currentRom = Rom.Jinli;
                return romAdapter;
            case 2:
                romAdapter = new HonorDeviceChecker();
                currentRom = Rom.Honor;
                return romAdapter;
            case 3:
                romAdapter = new HuaweiDeviceHelper();
                currentRom = Rom.Huawei;
                return romAdapter;
            case 4:
                romAdapter = new OfflineVoiceManagerStub();
                currentRom = Rom.Meizu;
                return romAdapter;
            case 5:
            // oneplus and yijia share this branch, and both become ThemeAdapter with Rom.Yijia.
            case '\t':
                romAdapter = new ThemeAdapter();
                currentRom = Rom.Yijia;
                return romAdapter;
            case 6:
                romAdapter = new OppoDeviceHelper();
                currentRom = Rom.Oppo;
                return romAdapter;
            case 7:
                romAdapter = new SamsungDeviceHelper();
                currentRom = Rom.Samsung;
                return romAdapter;
            case '\b':
                romAdapter = new MiuiDeviceHelper();
                currentRom = Rom.Xiaomi;
                return romAdapter;
            default:
                return null;
        }
    }

    /**
     * Any Throwable from the lookup yields null, and the stack trace is printed only when debug is
     * set.
     */
    public static String getSystemProperty(String name) {
        try {
            return SystemProperties.get(name);
        } catch (Throwable e) {
            if (debug) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static ImeExtension detect() {
        String str;
        ImeExtension device = fromName(Build.MANUFACTURER);
        // Unknown manufacturer: recognise the ROM by its system properties.
        if (device == null) {
            // The first non-empty property in this order wins, so a device reporting both the
            // magic and the emui property is treated as honor.
            if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.magic"))) {
                str = "honor";
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
                str = "huawei";
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
                str = "xiaomi";
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
                str = "vivo";
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
                str = "oppo";
            } else if (!TextUtils.isEmpty(getSystemProperty("ro.gn.gnromvernumber"))) {
                str = "gionee";
            } else {
                String s = Build.DISPLAY;
                // Without a match, the empty string goes to fromName, which returns null, so the
                // fallback below applies.
                str = (s == null || !s.toUpperCase().contains("FLYME")) ? "" : "meizu";
            }
            device = fromName(str);
        }
        if (device == null) {
            device = new DefaultSettingsBase();
            currentRom = Rom.Other;
        }
        return device;
    }

    public static Rom getRom() {
        return currentRom;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean isDefault() {
        return false;
    }

    @Override
    public int getPriority(Context context) {
        return 0;
    }

    @Override
    public boolean isSupported(Context context) {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isEnabledFor(Context ctx, EditorInfo info) {
        return false;
    }

    @Override
    public int handleCommand(Context ctx, int id, int action, Bundle args) {
        return 0;
    }

    /**
     * Reports night mode. From API 29 on, it tests uiMode under UI_MODE_NIGHT_MASK (48) for
     * UI_MODE_NIGHT_YES (32); below API 23 it is always false.
     */
    @Override
    public boolean shouldShow(Context context) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            return (context.getResources().getConfiguration().uiMode & 48) == 32;
        } else if (i < 23) {
            return false;
        } else {
            // getSystemService(Class) exists from API 23, which the branch above guarantees.
            UiModeManager manager = context.getSystemService(UiModeManager.class);
            if (manager == null) {
                return false;
            }
            // 1 is MODE_NIGHT_NO and 2 is MODE_NIGHT_YES. Other modes, such as automatic, fall
            // back to the configuration's night bit.
            int nightMode = manager.getNightMode();
            if (nightMode == 1) {
                return false;
            }
            if (nightMode == 2) {
                return true;
            }
            return (context.getResources().getConfiguration().uiMode & 32) != 0;
        }
    }

    @Override
    public int getCandidateType() {
        return -1;
    }
}
