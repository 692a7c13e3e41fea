package com.baidu;

/**
 * Blocks the candidate panel's touches for a while (for instance while a panel animates in).
 */
public final class TouchBlocker {
    private static volatile long blockedUntil;

    private TouchBlocker() {
    }

    /** Blocks touches for the given time from now. */
    public static void block(long durationMs) {
        blockedUntil = System.currentTimeMillis() + durationMs;
    }

    public static void unblock() {
        blockedUntil = 0L;
    }

    public static boolean isBlocked() {
        return System.currentTimeMillis() < blockedUntil;
    }
}
