/*
 * Tells whether the ROM version reported by VRomVersion is at least 16.0.
 */
package com.baidu;

public class ThresholdChecker {
    public static boolean enabled;
    public static boolean initialized;

    public static boolean isAboveThreshold() {
        return VRomVersion.getRomVersion() >= 16.0f;
    }
}
