/*
 * Answers RomAdapter queries from vendor APIs and system properties: multi-window mode, a
 * foldable-display property, the build characteristics, a child-mode secure setting and a screen
 * notch. getSystemProperty wraps the vendor property reader and turns any throw into null. Each
 * override falls back to the superclass result when its vendor call throws. handleCommand is the
 * exception: it computes a ratio test directly from its arguments.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.huawei.android.app.HwMultiWindowEx;
import com.huawei.android.os.SystemPropertiesEx;
import com.huawei.android.util.HwNotchSizeUtil;

import java.util.Arrays;

public class HuaweiDeviceHelper extends RomAdapter {
    static {
        AppMethodBeat.i(115656);
        Arrays.asList(new String[]{"nle", "lio"});
        AppMethodBeat.o(115656);
    }

    /**
     * Returns null instead of throwing when the vendor property class is missing or fails. Callers
     * must therefore handle null.
     */
    public static String getSystemProperty(String key) {
        AppMethodBeat.i(115450);
        try {
            String str = SystemPropertiesEx.get(key);
            AppMethodBeat.o(115450);
            return str;
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
            AppMethodBeat.o(115450);
            return null;
        }
    }

    /**
     * Each override asks a vendor API first and falls back to the RomAdapter result if that
     * call throws.
     */
    @Override
    public boolean isEnabledFor(Context context, EditorInfo editorInfo) {
        boolean isInMultiWindowMode;
        AppMethodBeat.i(115458);
        try {
            isInMultiWindowMode = HwMultiWindowEx.isInMultiWindowMode();
            AppMethodBeat.o(115458);
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
            isInMultiWindowMode = super.isEnabledFor(context, editorInfo);
            AppMethodBeat.o(115458);
        }
        return isInMultiWindowMode;
    }

    @Override
    public boolean isAvailable() {
        AppMethodBeat.i(115485);
        try {
            // True when the property holds any non-empty value, and false when it is unset or the
            // read returned null.
            String systemProperty = getSystemProperty("ro.config.hw_fold_disp");
            boolean z = false;
            if (systemProperty != null && !systemProperty.isEmpty()) {
                z = true;
            }
            AppMethodBeat.o(115485);
            return z;
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
            boolean isAvailable = super.isAvailable();
            AppMethodBeat.o(115485);
            return isAvailable;
        }
    }

    @Override
    public boolean isDefault() {
        AppMethodBeat.i(115515);
        try {
            // True only for the exact value "tablet". A null property gives false.
            boolean equals = "tablet".equals(getSystemProperty("ro.build.characteristics"));
            AppMethodBeat.o(115515);
            return equals;
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
            boolean isDefault = super.isDefault();
            AppMethodBeat.o(115515);
            return isDefault;
        }
    }

    @Override
    public boolean shouldShow(Context context) {
        AppMethodBeat.i(115610);
        try {
            boolean z = true;
            // True only when the secure setting equals 1. An unset setting reads as 0 and gives
            // false.
            if (1 != Settings.Secure.getInt(context.getContentResolver(), "childmode_status", 0)) {
                z = false;
            }
            AppMethodBeat.o(115610);
            return z;
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
            boolean shouldShow = super.shouldShow(context);
            AppMethodBeat.o(115610);
            return shouldShow;
        }
    }

    @Override
    public int getPriority(Context context) {
        AppMethodBeat.i(115646);
        try {
            // Returns 1 when the vendor reports a notch and 0 otherwise.
            int i = HwNotchSizeUtil.hasNotchInScreen() ? 1 : 0;
            AppMethodBeat.o(115646);
            return i;
        } catch (Throwable th) {
            if (RomAdapter.debug) {
                th.printStackTrace();
            }
            int priority = super.getPriority(context);
            AppMethodBeat.o(115646);
            return priority;
        }
    }

    @Override
    public int handleCommand(Context context, int i, int i2, Bundle bundle) {
        // The ratio of i to i2 counts as a match when it lies in about 0.837 to 1.177, which is
        // each bound widened by 0.05. For example, 1000/1000 = 1.0 returns 1, while 1080/2340 ≈
        // 0.46 returns 0. An i2 of zero gives infinity or NaN, and both return 0.
        float f = (((float) i) * 1.0f) / ((float) i2);
        return (0.88709676f <= f + 0.05f && 1.1272727f >= f - 0.05f) ? 1 : 0;
    }
}
