/*
 * Stand-in for com.hihonor.android.os.SystemPropertiesEx of Honor phones' system SDK (not served): reads
 * a system property through the framework's own SystemProperties.
 */
package com.hihonor.android.os;

import android.os.SystemProperties;

public final class SystemPropertiesEx {

    private SystemPropertiesEx() {
    }

    /** The property's value, or "" when it is not set. */
    public static String get(String key) {
        return SystemProperties.get(key);
    }
}
