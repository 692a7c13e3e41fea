package com.baidu;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most maxSize entries in access order: a get or put makes an entry the most
 * recent, and a put beyond the limit drops the least recently used one. Not thread-safe; callers
 * lock around it where needed.
 */
public class LruMap<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    public LruMap(int maxSize) {
        super(Math.max(maxSize, 1), 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
