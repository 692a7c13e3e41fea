package com.baidu;

/**
 * Keeps the source ("ecs") of the page that the in-app browser opens last, stored by
 * {@link UrlOpener} before the browser screen starts.
 */
public final class BrowseSourceHolder {
    private static volatile String source;

    private BrowseSourceHolder() {
    }

    /** Stores the source of the page about to open. */
    public static void setSource(String value) {
        source = value;
    }

    /** The source stored last (null before any page opened). */
    public static String getSource() {
        return source;
    }
}
