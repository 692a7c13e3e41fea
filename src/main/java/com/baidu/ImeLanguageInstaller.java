/*
 * Records two boolean preferences in AppPrefs.prefs, zhuyin_installed and cangjie_installed.
 * markInstalled and markUninstalled map a type byte onto one of these keys, and the four
 * convenience methods call them with fixed bytes. Each method with an AppMethodBeat.i call closes
 * with an o call that uses the same id.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImeLanguageInstaller {
    public static void markInstalled(byte type) {
        AppMethodBeat.i(72251);
        // Types 35 and 52 share the zhuyin key, and 19 uses the cangjie key; any other byte writes
        // nothing.
        switch (type) {
            case 35:
            case 52:
                // The zhuyin flag is written only when its value changes, while the cangjie case
                // always writes.
                if (!AppPrefs.prefs.getBoolean("zhuyin_installed", false)) {
                    AppPrefs.prefs.putBoolean("zhuyin_installed", true).apply();
                    break;
                }
                break;
            case 19:
                AppPrefs.prefs.putBoolean("cangjie_installed", true).apply();
                break;
        }
        AppMethodBeat.o(72251);
    }

    public static void markUninstalled(byte type) {
        AppMethodBeat.i(72257);
        switch (type) {
            case 35:
            case 52:
                if (AppPrefs.prefs.getBoolean("zhuyin_installed", false)) {
                    AppPrefs.prefs.putBoolean("zhuyin_installed", false).apply();
                    break;
                }
                break;
            case 19:
                AppPrefs.prefs.putBoolean("cangjie_installed", false).apply();
                break;
        }
        AppMethodBeat.o(72257);
    }

    public static void uninstallCangjie() {
        AppMethodBeat.i(72282);
        markUninstalled((byte) 19);
        AppMethodBeat.o(72282);
    }

    public static void uninstallZhuyin() {
        AppMethodBeat.i(72274);
        markUninstalled((byte) 52);
        markUninstalled((byte) 35);
        AppMethodBeat.o(72274);
    }

    public static void installCangjie() {
        AppMethodBeat.i(72279);
        markInstalled((byte) 19);
        AppMethodBeat.o(72279);
    }

    public static void installZhuyin() {
        AppMethodBeat.i(72270);
        markInstalled((byte) 52);
        // This second call finds the flag already set to true by the first call and writes
        // nothing.
        markInstalled((byte) 35);
        AppMethodBeat.o(72270);
    }
}
