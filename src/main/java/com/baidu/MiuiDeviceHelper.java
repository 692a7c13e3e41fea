/*
 * Answers device capability queries for a ROM adapter by reading system properties, global
 * settings and the input method configuration, and falls back to the parent RomAdapter's answer
 * when a lookup throws. The answers for two property lookups are cached in static Boolean fields,
 * so their reflection runs once per process. Each method pairs AppMethodBeat.i and AppMethodBeat.o
 * with the same id around its work and calls .o on each return path.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MiuiDeviceHelper extends RomAdapter {
    /**
     * Null until isAvailable first runs; after that it holds that answer for the process,
     * including a false stored after a failed lookup.
     */
    public static Boolean multiDisplayCache;
    /**
     * Null until isDefault first runs, then holds its cached answer.
     */
    public static Boolean tabletCache;

    static {
        AppMethodBeat.i(116129);
        String[] tabletDevices = new String[]{
                "enuma", "nabu",
                "elish",
                "dagu",
                "yunluo"
        };
        String[] badFormatMiuiDevices = new String[]{
                "cetus", "argo", "zizhan"
        };
        tabletCache = null;
        AppMethodBeat.o(116129);
    }

    public MiuiDeviceHelper() {
    }

    @Override
    public int getPriority(final Context context) {
        AppMethodBeat.i(115936);
        try {
            if ("1".equals(getSystemProperty("ro.miui.notch"))) {
                int hasNotch = 1;
                AppMethodBeat.o(115936);
                return hasNotch;
            }
        } catch (Throwable e) {
            if (RomAdapter.debug) {
                e.printStackTrace();
            }
            int priority = super.getPriority(context);
            AppMethodBeat.o(115936);
            return priority;
        }

        AppMethodBeat.o(115936);
        return 0;
    }

    @Override
    public boolean isAvailable() {
        AppMethodBeat.i(116095);
        if (multiDisplayCache != null) {
            boolean cached = multiDisplayCache;
            AppMethodBeat.o(116095);
            return cached;
        } else {
            String displayType = null;

            // SystemProperties is reached by reflection, and the receiver passed to invoke is
            // ignored because get is static. Any failure leaves displayType null, so the result is
            // false.
            try {
                Class systemProperties = Class.forName("android.os.SystemProperties");
                displayType = (String) systemProperties.getDeclaredMethod("get", String.class)
                        .invoke(systemProperties, "persist.sys.muiltdisplay_type");
            } catch (Exception e) {
                if (RomAdapter.debug) {
                    e.printStackTrace();
                }
            }

            // Only the exact value "2" counts as true.
            multiDisplayCache = "2".equals(displayType);
            boolean result = multiDisplayCache;
            AppMethodBeat.o(116095);
            return result;
        }
    }

    @Override
    public boolean isDefault() {
        AppMethodBeat.i(116088);
        if (tabletCache != null) {
            boolean cached = tabletCache;
            AppMethodBeat.o(116088);
            return cached;
        } else {
            String characteristics = null;

            try {
                Class systemProperties = Class.forName("android.os.SystemProperties");
                characteristics = (String) systemProperties.getDeclaredMethod("get", String.class)
                        .invoke(systemProperties, "ro.build.characteristics");
            } catch (Exception e) {
                if (RomAdapter.debug) {
                    e.printStackTrace();
                }
            }

            boolean isTablet;
            // This is a substring check, so a value such as "tablet,nosdcard" counts as a tablet.
            if (characteristics != null && characteristics.contains("tablet")) {
                isTablet = true;
            } else {
                isTablet = false;
            }

            tabletCache = isTablet;
            isTablet = tabletCache;
            AppMethodBeat.o(116088);
            return isTablet;
        }
    }

    @Override
    public int getCandidateType() {
        AppMethodBeat.i(115952);
        try {
            // The version code is parsed and offset by 2, so "12" gives 14. An empty value, or one
            // that throws NumberFormatException, falls through to the parent's answer.
            String versionCode = getSystemProperty("ro.miui.ui.version.code");
            if (!TextUtils.isEmpty(versionCode)) {
                int version = Integer.parseInt(versionCode);
                int candidateType = version + 2;
                AppMethodBeat.o(115952);
                return candidateType;
            }
        } catch (Throwable e) {
            if (RomAdapter.debug) {
                e.printStackTrace();
            }
        }
        int candidateType = super.getCandidateType();
        AppMethodBeat.o(115952);
        return candidateType;
    }

    public final int getGlobalInt(Context context, String name, int defaultValue) {
        AppMethodBeat.i(116074);
        try {
            // Settings.Global exists from API 17, which is why handleCommand checks the SDK level
            // before calling this; any exception yields defaultValue.
            int value = Settings.Global.getInt(context.getContentResolver(), name, defaultValue);
            AppMethodBeat.o(116074);
            return value;
        } catch (Exception e) {
            if (RomAdapter.debug) {
                e.printStackTrace();
            }

            AppMethodBeat.o(116074);
            return defaultValue;
        }
    }

    @Override
    public int handleCommand(Context context, int command, int i, Bundle data) {
        AppMethodBeat.i(116101);
        int v;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A missing setting reads as 1 and maps to 0, and any other posture value, such as 2,
            // maps to 1. command, i and data aren't used on this path.
            int i2 = this.getGlobalInt(context, "device_posture", 1);
            if (i2 == 1) {
                v = 0;
            } else {
                v = 1;
            }

            AppMethodBeat.o(116101);
            return v;
        } else {
            v = super.handleCommand(context, command, i, data);
            AppMethodBeat.o(116101);
            return v;
        }
    }

    @Override
    public boolean isEnabledFor(Context context, EditorInfo detail) {
        AppMethodBeat.i(116107);
        try {
            // getLastKnownConfig is invoked on context itself, so context must be an
            // InputMethodService; otherwise invoke throws and the parent's answer is used. A null
            // configuration returns false, and the result of isImeMultiWindowMode is returned as
            // is.
            Class serviceClass = Class.forName("android.inputmethodservice.InputMethodService");
            Configuration configuration = (Configuration) serviceClass.getMethod("getLastKnownConfig").invoke(context);
            if (configuration != null) {
                boolean multiWindow = (Boolean) configuration.getClass().getMethod("isImeMultiWindowMode").invoke(configuration);
                AppMethodBeat.o(116107);
                return multiWindow;
            }
        } catch (Exception e) {
            if (RomAdapter.debug) {
                e.printStackTrace();
            }
            boolean enabled = super.isEnabledFor(context, detail);
            AppMethodBeat.o(116107);
            return enabled;
        }

        AppMethodBeat.o(116107);
        return false;
    }
}
