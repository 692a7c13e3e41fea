package com.baidu;

import android.content.Context;
import android.provider.Settings;
import android.util.FtFeature;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VibrancyUtils2 {
    /**
     * A null context or a missing setting (default 0) gives false. Only the exact value 1 counts
     * as enabled.
     */
    public static boolean isRealtimeBlurEnabled(Context context) {
        AppMethodBeat.i(76853);
        if (context == null) {
            AppMethodBeat.o(76853);
            return false;
        }
        boolean z = true;
        if (Settings.System.getInt(context.getContentResolver(), "realtime_blur_state", 0) != 1) {
            z = false;
        }
        AppMethodBeat.o(76853);
        return z;
    }

    public static boolean isAmbientLightVibrancySupported() {
        AppMethodBeat.i(76863);
        if (FtFeature.isFeatureSupport("vivo.software.spacesystem")) {
            // A supported feature with no level attribute defaults to "1" and counts as supported.
            // Any other level gives false.
            String featureAttribute = FtFeature.getFeatureAttribute("vivo.software.spacesystem", "level", "1");
            Logger13.debug("AmbientLightUtils", "isSupportVibrancy: level = " + featureAttribute);
            boolean equals = featureAttribute.equals("1");
            AppMethodBeat.o(76863);
            return equals;
        }
        AppMethodBeat.o(76863);
        return false;
    }

    /** Whether the device has the vibrancy (space system) light; same as isAmbientLightVibrancySupported. */
    public static boolean isVibrancySupported() {
        return isAmbientLightVibrancySupported();
    }

    /**
     * Whether the ambient light can show in this context: the device must have the vibrancy light.
     * An unsupported device is logged each time it is asked.
     */
    public static boolean isAmbientLightSupported(Context context) {
        boolean supported = context != null && isAmbientLightVibrancySupported();
        if (!supported) {
            Logger13.debug("AmbientLightUtils", "ambient light not supported");
        }
        return supported;
    }
}
