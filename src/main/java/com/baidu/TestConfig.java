package com.baidu;

/**
 * Switches of the test builds: testers' builds count extra statistics of the AR maker.
 */
public final class TestConfig {
    /** Whether this is a test (debug) build of the input method. */
    public static boolean isInputTestVersion = DebugFlags2.isDebug;

    private TestConfig() {
    }
}
