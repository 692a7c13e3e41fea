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

    /** Log level of the input core: 0 off, 1 tracing, 2 verbose. */
    public static int mode;

    /** Takes the log level from the core's start-up config. */
    public static void init(EnvConfig config) {
        mode = config == null ? 0 : config.verbose ? 2 : config.tracing ? 1 : 0;
    }

    public static int getMode() {
        return mode;
    }
}
