package com.baidu;

/**
 * Whether the input core's calls are traced and logged. Tracing follows {@link TraceManager}: the
 * core facade names its traces only while the trace manager is enabled, so the label strings are
 * built only when someone listens.
 */
public class LogSwitch {

    /** True when core calls should be traced, that is when {@link TraceManager} is enabled. */
    public static boolean isEnabled() {
        return TraceManager.isEnabled();
    }
}
