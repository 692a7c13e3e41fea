package com.baidu;

import android.os.SystemClock;

/**
 * Notes how a voice input was started (the trigger of the key event) and how the start ended: 1
 * a guide showed instead, -1 a permission was missing, 0 the voice view opened.
 */
public final class VoiceLauncher {
    private static int triggerType;
    private static int triggerSource;
    private static long startTime;
    private static int lastResult;

    private VoiceLauncher() {
    }

    public static void markStart(int type, int source) {
        triggerType = type;
        triggerSource = source;
        startTime = SystemClock.uptimeMillis();
        lastResult = 0;
    }

    public static void markResult(int result) {
        lastResult = result;
    }

    public static int getTriggerType() {
        return triggerType;
    }

    public static int getTriggerSource() {
        return triggerSource;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static int getLastResult() {
        return lastResult;
    }

    /** Where the voice input was opened from (1 the logo menu, 0 the keyboard's voice key). */
    private static int entry;

    public static void setEntry(int from) {
        entry = from;
    }

    public static int getEntry() {
        return entry;
    }
}
