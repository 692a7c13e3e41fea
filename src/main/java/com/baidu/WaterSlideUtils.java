/*
 * Derives tuning values linearly from the int product densityDpi * screenHeight. Each value equals
 * its base when that product is 1339200. Also offers helpers to null out and later compact list
 * entries, and to clamp a value with a dead zone.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class WaterSlideUtils {
    public static final float friction;
    public static final float frictionFactor;
    public static final float frictionFactorScale;
    public static final float yFactor;
    public static final float xFactor;

    static {
        AppMethodBeat.i(15365);
        friction = SystemUtils2.getSystemPropertyFloat("persist.debug.test_calculate_friction", 1.93F);
        frictionFactor = SystemUtils2.getSystemPropertyFloat("persist.debug.test_calculate_frictionfactor", 11.1F);
        frictionFactorScale = SystemUtils2.getSystemPropertyFloat("persist.debug.test_calculate_frictionfactor_factor", 0.1F);
        yFactor = SystemUtils2.getSystemPropertyFloat("persist.debug.test_calculate_Y_factor", 1.0F);
        xFactor = SystemUtils2.getSystemPropertyFloat("persist.debug.test_calculate_X_factor", 1.0F);
        AppMethodBeat.o(15365);
    }

    public static float calculateFriction(int densityDpi, int screenHeight) {
        AppMethodBeat.i(15322);
        SpringLog.verbose("WaterSlideUtils", "friction=" + friction);
        // Example: 480 dpi by 2400 gives 1152000, which is 187200 below 1339200. If friction is
        // 1.93, the result is about 1.93 + 0.173 = 2.103.
        float result = friction + (float)(densityDpi * screenHeight - 1339200) * -9.23403E-7F;
        AppMethodBeat.o(15322);
        return result;
    }

    public static float calculateFrictionFactor(int densityDpi, int screenHeight) {
        AppMethodBeat.i(15333);
        SpringLog.verbose("WaterSlideUtils", "frictionfactor=" + frictionFactor + " , frictionfactor_factor=" + frictionFactorScale);
        // The scale multiplies the whole sum. With bases 11.1 and 0.1 and the same 480 by 2400
        // screen, (11.1 - 0.680) * 0.1 is about 1.042.
        float result = (frictionFactor + (float)(densityDpi * screenHeight - 1339200) * 3.633061E-6F) * frictionFactorScale;
        AppMethodBeat.o(15333);
        return result;
    }

    public static <T> void clearElement(ArrayList<T> list, T obj) {
        AppMethodBeat.i(15346);
        // Only the first equal element is cleared. It is set to null rather than removed, so other
        // indices stay put until compactList runs.
        int matchIndex = list.indexOf(obj);
        if (matchIndex >= 0) {
            list.set(matchIndex, null);
        }
        AppMethodBeat.o(15346);
    }

    public static <T> void compactList(ArrayList<T> list) {
        AppMethodBeat.i(15352);

        // Walking backward keeps unvisited indices valid as removals shift later elements. Nulls
        // that were already in the list are removed too.
        for(int i = list.size() - 1; i >= 0; --i) {
            if (list.get(i) == null) {
                list.remove(i);
            }
        }

        AppMethodBeat.o(15352);
    }

    public static float calculateSpringForce(int densityDpi, int screenHeight) {
        return 7800.0F + (float)(densityDpi * screenHeight - 1339200) * -7.5688766E-4F;
    }

    public static float calculateDamping(int densityDpi, int screenHeight) {
        return 50.0F + (float)(densityDpi * screenHeight - 1339200) * 2.270663E-5F;
    }

    public static float calculateScrollDistance(int densityDpi, int screenHeight) {
        return 50.0F + (float)(densityDpi * screenHeight - 1339200) * 1.51377535E-5F;
    }

    public static float clampWithDeadZone(float value, float deadZone, float limit) {
        AppMethodBeat.i(15359);
        float absValue = Math.abs(value);
        // Values strictly below deadZone become 0. With deadZone 2 and limit 5, 1.5 maps to 0, -3
        // stays -3 and -7 becomes -5. NaN fails both tests and is returned as is.
        if (absValue < deadZone) {
            AppMethodBeat.o(15359);
            return 0.0F;
        } else {
            if (absValue > limit) {
                value = value > 0.0F ? limit : -limit;
                AppMethodBeat.o(15359);
                return value;
            } else {
                AppMethodBeat.o(15359);
                return value;
            }
        }
    }
}
