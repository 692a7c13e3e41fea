package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the named time windows ({@link TimedEntry}) that loggers fill: one entry per name,
 * created on first request and kept for the process.
 */
public final class StorageFactory {
    private static final StorageFactory INSTANCE = new StorageFactory();

    private final Map<String, TimedEntry> entries = new HashMap<>();

    private StorageFactory() {
    }

    public static StorageFactory getInstance() {
        return INSTANCE;
    }

    /** The entry of the name, created empty on first request. */
    public synchronized TimedEntry obtain(String name) {
        String key = name == null ? "" : name;
        TimedEntry entry = entries.get(key);
        if (entry == null) {
            entry = new TimedEntry(key);
            entries.put(key, entry);
        }
        return entry;
    }
}
