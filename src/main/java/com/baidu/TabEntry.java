package com.baidu;

/**
 * One tab of the app center as notices name it: the key the server uses and the tab's id in the
 * tab bar.
 */
public class TabEntry {

    public final String key;
    public final int tabId;

    public TabEntry(String key, int tabId) {
        this.key = key;
        this.tabId = tabId;
    }
}
