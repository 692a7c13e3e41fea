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
}
