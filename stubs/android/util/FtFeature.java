/*
 * Stand-in for android.util.FtFeature, the feature registry of vivo's system framework (a
 * maker's device service that exists only on its phones). Off such a device no maker feature is
 * present: every feature reads as unsupported and every attribute as its default.
 */
package android.util;

/** Stand-in: reports vivo system features as absent. */
public final class FtFeature {

    private FtFeature() {
    }

    /** Whether the device declares {@code feature}; never on a device without vivo's framework. */
    public static boolean isFeatureSupport(String feature) {
        return false;
    }

    /** An attribute of {@code feature}; with no vivo framework, always {@code defaultValue}. */
    public static String getFeatureAttribute(String feature, String attribute, String defaultValue) {
        return defaultValue;
    }
}
