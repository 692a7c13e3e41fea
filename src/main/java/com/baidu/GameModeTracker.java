package com.baidu;

import android.os.SystemClock;

/**
 * Keeps track of the keyboard's game float mode: when it was last entered and how often in this
 * process (ImeInputController calls {@link #onEnter()} when the user picks the game float mode).
 */
public final class GameModeTracker {
    private static volatile long lastEnterTime;
    private static volatile int enterCount;

    private GameModeTracker() {
    }

    /** The game float mode was entered now. */
    public static void onEnter() {
        lastEnterTime = SystemClock.elapsedRealtime();
        enterCount++;
    }
}
