/*
 * Caches the processor count once at class load and reads system properties, giving null when
 * access is denied.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SystemInfo {
    public static final int PROCESSOR_COUNT;

    static {
        AppMethodBeat.i(64214);
        // Fixed at class initialization, so later changes in available processors are not seen.
        PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
        AppMethodBeat.o(64214);
    }

    public static final int getProcessorCount() {
        return PROCESSOR_COUNT;
    }

    public static final String getSystemProperty(String commonName) {
        AppMethodBeat.i(64212);
        String property;
        try {
            // Also null when the property is not set; a SecurityException is turned into null as
            // well.
            property = System.getProperty(commonName);
        } catch (SecurityException e) {
            property = null;
        }
        AppMethodBeat.o(64212);
        return property;
    }
}
