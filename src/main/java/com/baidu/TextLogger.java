package com.baidu;

public final class TextLogger {
    /**
     * Discards the message; calls have no effect.
     */
    public static final void log(String message) {
        // No-op implementation.
    }
}
