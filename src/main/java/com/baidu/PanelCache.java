package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * Data of the keyboard's panels kept in memory between shows, by panel key; it is dropped when
 * the version changes, so the new version builds its panels afresh.
 */
public class PanelCache {
    private static final PanelCache INSTANCE = new PanelCache();

    private final Map<String, Object> entries = new HashMap<>();

    public static PanelCache getInstance() {
        return INSTANCE;
    }

    /** Drops every kept entry. */
    public synchronized void clear() {
        entries.clear();
    }
}
