package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * The meta data of the core's dictionary: its version, size, entry count, the count of entries
 * still pending, when it was last updated, and the ids filed under each word.
 */
public class MetaConfig {
    protected volatile int version;
    protected volatile int size;
    protected volatile int entryCount;
    protected volatile int pendingCount;
    protected volatile int updateTime;
    protected final Map<String, int[]> index = new HashMap<>();

    public int getVersion() {
        return version;
    }

    public int getSize() {
        return size;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    /** Seconds since the epoch of the last update; 0 when never updated. */
    public int getUpdateTime() {
        return updateTime;
    }

    /** The ids filed under a word, or null. */
    public int[] lookup(String word) {
        synchronized (index) {
            int[] ids = index.get(word);
            return ids == null ? null : ids.clone();
        }
    }

    /** Takes the meta data of a newly loaded dictionary. */
    public void update(int version, int size, int entryCount, int pendingCount, int updateTime) {
        this.version = version;
        this.size = size;
        this.entryCount = entryCount;
        this.pendingCount = pendingCount;
        this.updateTime = updateTime;
    }
}
