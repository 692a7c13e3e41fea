/*
 * Stand-in for com.baidu.speech.utils.ConfigUtil, the configuration holder of Baidu's speech
 * recognition SDK, which is not available. It keeps the one switch that the program reads and
 * writes: whether requests go through the SDK's "turbonet" network stack.
 */
package com.baidu.speech.utils;

/** Stand-in: holds the speech SDK's turbonet switch (off until set). */
public final class ConfigUtil {
    private static volatile boolean useTurbonet;

    private ConfigUtil() {
    }

    public static boolean isUseTurbonet() {
        return useTurbonet;
    }

    public static void setUseTurbonet(boolean use) {
        useTurbonet = use;
    }
}
