/*
 * Adapts RomAdapter's checks to Honor devices by querying Honor system APIs, system properties and
 * a secure setting. Most overrides wrap their query in a try block that catches Throwable, so any
 * error, including one from an absent Honor class, leads to the inherited answer, and stack traces
 * print only when RomAdapter.debug is set. isEnabledFor reports multi-window mode, isAvailable a
 * non-empty fold display property, isDefault a tablet build, getPriority a screen notch, and
 * shouldShow the child mode setting. handleCommand tests for a near-square width-to-height ratio
 * and uses no fallback.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.hihonor.android.app.HwMultiWindowEx;
import com.hihonor.android.os.SystemPropertiesEx;
import com.hihonor.android.util.HwNotchSizeUtil;

import java.util.Arrays;

public class HonorDeviceChecker extends RomAdapter {

    /**
     * Returns the property value, or null when the Honor API throws; callers treat that null as an
     * unset property rather than falling back.
     */
    public static String getSystemProperty(String str) {
        AppMethodBeat.i(116518);
        try {
            String str2 = SystemPropertiesEx.get(str);
            AppMethodBeat.o(116518);
            return str2;
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
            AppMethodBeat.o(116518);
            return null;
        }
    }

    @Override
    public boolean isEnabledFor(Context context, EditorInfo editorInfo) {
        AppMethodBeat.i(116538);
        try {
            boolean isInMultiWindowMode = HwMultiWindowEx.isInMultiWindowMode();
            AppMethodBeat.o(116538);
            return isInMultiWindowMode;
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
            boolean isEnabledFor = super.isEnabledFor(context, editorInfo);
            AppMethodBeat.o(116538);
            return isEnabledFor;
        }
    }

    @Override
    public boolean isAvailable() {
        boolean z;
        AppMethodBeat.i(116588);
        try {
            // At SDK levels from GINGERBREAD up, the result is whether the property is non-null
            // and non-empty, so a null read gives false; below that level, or if anything throws,
            // the base class decides.
            String systemProperty = getSystemProperty("msc.config.fold_disp");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                if (systemProperty == null || systemProperty.isEmpty()) {
                    z = false;
                } else {
                    z = true;
                }
                AppMethodBeat.o(116588);
                return z;
            }
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
        }
        boolean isAvailable = super.isAvailable();
        AppMethodBeat.o(116588);
        return isAvailable;
    }

    @Override
    public boolean isDefault() {
        AppMethodBeat.i(116643);
        try {
            // A null property compares unequal and gives false, so only a thrown error reaches
            // super.isDefault.
            boolean equals = "tablet".equals(getSystemProperty("ro.build.characteristics"));
            AppMethodBeat.o(116643);
            return equals;
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
            boolean isDefault = super.isDefault();
            AppMethodBeat.o(116643);
            return isDefault;
        }
    }

    @Override
    public int getPriority(Context context) {
        AppMethodBeat.i(116821);
        try {
            // Gives 1 for a notched screen and 0 otherwise; super decides only if the notch query
            // throws.
            if (HwNotchSizeUtil.hasNotchInScreen()) {
                AppMethodBeat.o(116821);
                return 1;
            }
            AppMethodBeat.o(116821);
            return 0;
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
            int priority = super.getPriority(context);
            AppMethodBeat.o(116821);
            return priority;
        }
    }

    @Override
    public boolean shouldShow(Context context) {
        AppMethodBeat.i(116777);
        try {
            // Reads the secure setting childmode_status with a default of 0, so only a stored 1
            // gives true and an absent setting gives false.
            if (1 == Settings.Secure.getInt(context.getContentResolver(), "childmode_status", 0)) {
                AppMethodBeat.o(116777);
                return true;
            }
            AppMethodBeat.o(116777);
            return false;
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
            boolean shouldShow = super.shouldShow(context);
            AppMethodBeat.o(116777);
            return shouldShow;
        }
    }

    static {
        AppMethodBeat.i(116879);
        Arrays.asList(new String[]{"nle", "lio"});
        AppMethodBeat.o(116879);
    }

    // 1 when the width/height ratio is close to square
    @Override
    public int handleCommand(Context context, int i, int i2, Bundle bundle) {
        // Each bound is widened by 0.05, so ratios from about 0.837 to 1.177 return 1; example:
        // 1080 by 1200 gives 0.9 and returns 1, while 1080 by 2340 gives about 0.46 and returns 0.
        // A zero i2 gives infinity or NaN, which fails both tests.
        float f = (((float) i) * 1.0f) / ((float) i2);
        if (0.88709676f <= f + 0.05f && 1.1272727f >= f - 0.05f) {
            return 1;
        }
        return 0;
    }
}
