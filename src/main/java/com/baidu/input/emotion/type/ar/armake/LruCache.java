package com.baidu.input.emotion.type.ar.armake;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map in access order that holds at most {@code maxSize} entries; the least recently used entry
 * is dropped when another is added and handed to the listener.
 */
public class LruCache<K, V> extends LinkedHashMap<K, V> {

    public interface EntryRemovedListener<K, V> {
        void onEntryRemoved(Map.Entry<K, V> entry);
    }

    public final int maxSize;
    public final EntryRemovedListener<K, V> listener;

    public LruCache(int maxSize, EntryRemovedListener<K, V> listener) {
        super(maxSize + 1, 0.75f, true);
        this.maxSize = maxSize;
        this.listener = listener;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        if (size() > maxSize) {
            if (listener != null) {
                listener.onEntryRemoved(eldest);
            }
            return true;
        }
        return false;
    }
}
