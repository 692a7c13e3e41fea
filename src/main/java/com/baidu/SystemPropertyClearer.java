/*
 * Removes JVM system properties while swallowing any Throwable, including a SecurityException from
 * System.clearProperty, so callers never see a failure.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SystemPropertyClearer {

    public static String clearProperty(String key) {
        AppMethodBeat.i(27910);
        try {
            System.clearProperty(key);
        } catch (Throwable throwable) {
            // ignore
        }
        AppMethodBeat.o(27910);
        // The same result is returned whether or not the removal happened.
        return "";
    }


    /**
     * value is never read; only key is cleared.
     */
    public static void clearPropertyAndValue(String key, String value) {
        AppMethodBeat.i(27915);
        try {
            System.clearProperty(key);
        } catch (Throwable throwable) {
            // ignore
        }
        AppMethodBeat.o(27915);
    }

}
