package com.baidu;

import com.baidu.input.ime.cloudinput.CloudOutputService;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud results kept for the current input field. Cached results (type 6) replace the cloud
 * candidate while they are held, so the candidate bar draws the cloud candidate only while the
 * cache is empty; a new field clears it.
 */
public final class CacheHolder {
    private static final CacheHolder INSTANCE = new CacheHolder();

    private final List<CloudOutputService> cached = new ArrayList<>();

    private CacheHolder() {
    }

    public static CacheHolder getInstance() {
        return INSTANCE;
    }

    /** Whether cached cloud results are held (and stand in for the cloud candidate). */
    public synchronized boolean isCacheEnabled() {
        return !this.cached.isEmpty();
    }

    /** Drops the cached results; called when a field gains focus. */
    public synchronized void clear() {
        this.cached.clear();
    }
}
