/*
 * Decides whether the diffused light effect can be used, and computes angle-based weight tables
 * for it. isLightEffectAvailable joins a global enable flag with a BlurUtils device check.
 * isLightEffectSupported looks up a system feature through reflection once and then returns the
 * cached answer from static fields. computeWeights turns two sizes into eight normalised angle
 * weights, and buildCumulativeWeights turns those into nine cumulative stops that run from 0 to 1.
 */
package com.baidu;

import android.text.TextUtils;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class VLightEffectUtils {
    /**
     * When false, isLightEffectAvailable returns false without consulting the device check.
     */
    public static boolean enabled = true;
    /**
     * Holds the cached answer of isLightEffectSupported. It is only meaningful once featureChecked
     * is true.
     */
    public static boolean featureSupported;
    public static boolean featureChecked;
    /**
     * Reflected Method handles are kept across calls, so each lookup happens at most once.
     */
    public static Method isFeatureSupportMethod;
    public static Method getFeatureAttributeMethod;

    public static boolean isLightEffectAvailable(Context context) {
        AppMethodBeat.i(19325);
        // The && short-circuits, so BlurUtils is not queried while enabled is false.
        if (enabled && isDeviceSupported(context)) {
            AppMethodBeat.o(19325);
            return true;
        }
        AppMethodBeat.o(19325);
        return false;
    }

    public static boolean isDeviceSupported(Context context) {
        AppMethodBeat.i(19328);
        boolean isVivoBlurSupported = BlurUtils.isVivoBlurSupported(context);
        AppMethodBeat.o(19328);
        return isVivoBlurSupported;
    }

    // Queries the system feature once via reflection and caches the result
    public static boolean isLightEffectSupported() {
        AppMethodBeat.i(19358);
        if (featureChecked) {
            boolean z = featureSupported;
            AppMethodBeat.o(19358);
            return z;
        }
        // The flag is set before the lookup, so a failed lookup is also cached. Later calls return
        // false without retrying.
        featureChecked = true;
        try {
            Class cls = Class.forName("android.util.FtFeature");
            if (isFeatureSupportMethod == null) {
                isFeatureSupportMethod = cls.getDeclaredMethod("isFeatureSupport", String.class);
                isFeatureSupportMethod.setAccessible(true);
            }
            // isFeatureSupport is invoked with a null receiver, as for a static method. A null or
            // false result skips the attribute query and yields false.
            Boolean bool = (Boolean) isFeatureSupportMethod.invoke(null, "vivo.software.torviria.diffused.light");
            boolean z;
            if (bool != null && bool) {
                if (getFeatureAttributeMethod == null) {
                    getFeatureAttributeMethod = cls.getDeclaredMethod("getFeatureAttribute", String.class, String.class, String.class);
                    getFeatureAttributeMethod.setAccessible(true);
                }
                // Supported only when the "version" attribute, queried with "1" as the third
                // argument, equals "6". A null attribute gives false because TextUtils.equals
                // handles null.
                z = TextUtils.equals("6", (String) getFeatureAttributeMethod.invoke(cls, "vivo.software.torviria.diffused.light", "version", "1"));
            } else {
                z = false;
            }
            featureSupported = z;
        } catch (Exception unused) {
            TorviRiaLog.logError("VLightEffectUtils", "isFeatureSupport failed");
            featureSupported = false;
        }
        boolean z2 = featureSupported;
        AppMethodBeat.o(19358);
        return z2;
    }

    /**
     * Returns nine stops: 0, then the running sums of the eight weights, with the last stop forced
     * to 1. For equal sizes every weight is 0.125, so the stops are 0, 0.125, 0.25, …, 0.875, 1.
     */
    public static float[] buildCumulativeWeights(float f, float f2) {
        AppMethodBeat.i(19377);
        float[] computeWeights = computeWeights(f, f2);
        float[] fArr = new float[9];
        float f3 = 0.0f;
        fArr[0] = 0.0f;
        int i = 0;
        while (i < computeWeights.length) {
            f3 += computeWeights[i];
            i++;
            // Because i is incremented before the store, fArr[i] holds the sum of weights 0
            // through i-1, and index 0 stays 0.
            fArr[i] = f3;
        }
        // Overwrites the final running sum with exactly 1, so float rounding cannot leave the last
        // stop slightly below or above 1.
        fArr[fArr.length - 1] = 1.0f;
        AppMethodBeat.o(19377);
        return fArr;
    }

    // Eight angle weights from the rectangle's diagonals, normalised to sum to 1
    public static float[] computeWeights(float f, float f2) {
        AppMethodBeat.i(19393);
        float[] fArr = new float[8];
        // For positive sizes, atan(f2/f) and atan(f/f2) add up to 90 degrees, so the eight angles
        // total 360. For example, f = f2 gives 45 and 45. When both sizes are 0, both ratios are
        // NaN and every weight becomes NaN.
        float degrees = (float) Math.toDegrees(Math.atan((double) (f2 / f)));
        float degrees2 = (float) Math.toDegrees(Math.atan((double) (f / f2)));
        // The pattern a, b, b, a repeats twice, giving eight entries with four of each angle.
        fArr[0] = degrees;
        fArr[1] = degrees2;
        fArr[2] = degrees2;
        fArr[3] = degrees;
        fArr[4] = degrees;
        fArr[5] = degrees2;
        fArr[6] = degrees2;
        fArr[7] = degrees;
        float f3 = 0.0f;
        for (float f4 : fArr) {
            f3 += f4;
        }
        float[] fArr2 = new float[8];
        int length = fArr.length;
        for (int i = 0; i < length; i++) {
            // Dividing by the total normalises the weights to sum to 1, so each weight is its
            // angle divided by 360 for positive sizes.
            fArr2[i] = fArr[i] / f3;
        }
        AppMethodBeat.o(19393);
        return fArr2;
    }
}
