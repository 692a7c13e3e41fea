package com.baidu;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the app-center tab that a notice names. Tabs are made known by
 * {@link #registerTab}; a key that no tab was registered under names no tab.
 */
public final class MessageUtils {

    private static final ConcurrentHashMap<String, TabEntry> TABS = new ConcurrentHashMap<>();

    private MessageUtils() {
    }

    /** Makes a tab known under the key that the server uses for it; a null or empty key is ignored. */
    public static void registerTab(String key, int tabId) {
        if (!TextUtils.isEmpty(key)) {
            TABS.put(key, new TabEntry(key, tabId));
        }
    }

    /** The tab registered under the key, or null. */
    public static TabEntry findTabEntry(String key) {
        return TextUtils.isEmpty(key) ? null : TABS.get(key);
    }

    /** Whether the params of a "tab" notice name a known tab. */
    public static boolean isValidTab(String params) {
        return findTabEntry(params) != null;
    }

    /** Shows a short message (a long one when asked) over the app, from any thread. */
    public static void showMessage(final String message, final boolean longDuration) {
        final android.content.Context context = AppConfig3.getApplication();
        if (context == null || message == null) {
            return;
        }
        Runnable show = () -> android.widget.Toast.makeText(context, message,
                longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            show.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(show);
        }
    }

    /** The same, with the text of a string resource. */
    public static void showMessage(int messageRes, boolean longDuration) {
        android.content.Context context = AppConfig3.getApplication();
        if (context != null) {
            showMessage(context.getString(messageRes), longDuration);
        }
    }
}
