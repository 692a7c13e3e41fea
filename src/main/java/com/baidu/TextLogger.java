package com.baidu;

public final class TextLogger {
    /** The page whose typing is logged (the trial page's tag); null outside such a page. */
    private static String tag;

    /** Names the page whose typing follows; null ends it. */
    public static void setTag(String pageTag) {
        tag = pageTag;
    }

    public static String getTag() {
        return tag;
    }

    /**
     * Discards the message; calls have no effect.
     */
    public static final void log(String message) {
        // No-op implementation.
    }
}
