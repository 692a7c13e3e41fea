/*
 * Holds build-variant flags as compile-time constants, reads the app's version name once at class
 * load, and compares dotted version strings numerically.
 */
package com.baidu.util;

import com.baidu.ServiceHolder3;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VersionUtils {
    /**
     * Being compile-time constants, these flags are inlined into the code that reads them, so
     * callers branch on these exact values.
     */
    public static final boolean BUILD_TYPE_BATTERY_RELEASE = false;
    public static final boolean BUILD_TYPE_DEBUG = false;
    public static final boolean BUILD_TYPE_DEBUGQA = false;
    public static final boolean BUILD_TYPE_EXP = false;
    public static final boolean BUILD_TYPE_PREVIEW = false;
    public static final boolean BUILD_TYPE_QAPREF = false;
    public static final boolean BUILD_TYPE_RELEASE = true;
    public static final boolean BUILD_TYPE_RELEASEKLOG = false;
    public static final boolean BUILD_TYPE_SOME_TYPE = false;
    public static final boolean BUILD_TYPE_URL_FORMAL = false;
    public static final boolean BUILD_TYPE_URL_TEST = false;
    public static final boolean FLAVOR_91 = false;
    public static final boolean FLAVOR_AS = false;
    public static final boolean FLAVOR_BETA = false;
    public static final boolean FLAVOR_GOOGLE = false;
    public static final boolean FLAVOR_MAINLINE = false;
    public static final boolean FLAVOR_OTHER = false;
    public static final boolean FLAVOR_QQ = false;
    public static final boolean FLAVOR_VIVO = true;
    public static final boolean IS_CHUCK_FULL = false;
    public static final boolean IS_CHUCK_LITE = false;
    public static final boolean IS_DETAIL_VOICE_LOG = false;
    public static final boolean IS_FEEDBACK = false;
    public static final boolean IS_FLYWHEEL_FULL = false;
    public static final boolean IS_FORMAL_URL = true;
    public static final boolean IS_HOTPATCH_FIXME = false;
    public static final boolean IS_HOTPATCH_LOG = false;
    public static final boolean IS_KLOG = false;
    public static final boolean IS_PERF_LOG = false;
    public static final boolean IS_PREVIEW_URL = false;
    public static final boolean IS_TEST_URL = false;
    public static final boolean TEMP = false;
    public static final String VERSION_NAME;

    static {
        AppMethodBeat.i(103266);
        // Read once when the class first loads, so the app config module must be ready by then.
        VERSION_NAME = ServiceHolder3.getInstance().getEditService().getVersionName();
        AppMethodBeat.o(103266);
    }

    /**
     * Compares the versions part by part as integers after dropping any suffix from the first
     * underscore, so "10.0" beats "9.9" and "1.2.1_beta" beats "1.2". Returns only -1, 0 or 1.
     * Identical strings return 0 before any parsing. Otherwise a non-numeric part throws
     * NumberFormatException, and a null argument throws NullPointerException.
     */
    public static int compareVersion(String version, String otherVersion) {
        AppMethodBeat.i(103265);
        if (version.equals(otherVersion)) {
            AppMethodBeat.o(103265);
            return 0;
        }
        int indexOf = version.indexOf("_");
        int otherIndexOf = otherVersion.indexOf("_");
        // Ignore any suffix after '_'
        if (indexOf > 0) {
            version = version.substring(0, indexOf);
        }
        if (otherIndexOf > 0) {
            otherVersion = otherVersion.substring(0, otherIndexOf);
        }
        String[] parts = version.split("\\.");
        String[] otherParts = otherVersion.split("\\.");
        // Only the shorter part count is compared pairwise. The loop stops at the first unequal
        // part and leaves that difference in diff.
        int length = parts.length > otherParts.length ? otherParts.length : parts.length;
        int diff = 0;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            diff = Integer.parseInt(parts[index]) - Integer.parseInt(otherParts[index]);
            if (diff != 0) {
                break;
            }
            index++;
        }
        if (diff == 0) {
            // Common parts are equal: the longer version wins only if it has a non-zero extra part
            while (index < parts.length) {
                if (Integer.parseInt(parts[index]) > 0) {
                    AppMethodBeat.o(103265);
                    return 1;
                }
                index++;
            }
            while (index < otherParts.length) {
                if (Integer.parseInt(otherParts[index]) > 0) {
                    AppMethodBeat.o(103265);
                    return -1;
                }
                index++;
            }
            AppMethodBeat.o(103265);
            return 0;
        }
        // Only the sign of diff is kept.
        int result = -1;
        if (diff > 0) {
            result = 1;
        }
        AppMethodBeat.o(103265);
        return result;
    }
}
