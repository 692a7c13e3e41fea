/*
 * Map wrapper capped by entry count, with every map access inside synchronized(this). Nothing is
 * evicted: once the map holds maxSize entries, put ignores new keys, and only remove or clear
 * frees room. Null keys and null values are ignored, and get returns null for a null key.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

public class SizeLimitedCache<K, V>
{
    public final HashMap<K, V> map;
    public final int maxSize;
    
    public SizeLimitedCache(int maxSize) {
        AppMethodBeat.i(97976);
        this.maxSize = maxSize;
        this.map = new HashMap<K, V>();
        AppMethodBeat.o(97976);
    }
    
    public void put(final K key, final V v) {
        AppMethodBeat.i(97986);
        if (key != null && v != null) {
            synchronized (this) {
                // Entries beyond the size limit are dropped.
                if (this.map.size() < this.maxSize) {
                    this.map.put(key, v);
                }
                AppMethodBeat.o(97986);
                return;
            }
        }
        AppMethodBeat.o(97986);
    }
    
    public void remove(final K k) {
        AppMethodBeat.i(98001);
        if (k == null) {
            AppMethodBeat.o(98001);
            return;
        }
        synchronized (this) {
            this.map.remove(k);
            AppMethodBeat.o(98001);
        }
    }
    
    public V get(final K k) {
        AppMethodBeat.i(97993);
        if (k == null) {
            AppMethodBeat.o(97993);
            return null;
        }
        synchronized (this) {
            final V v = this.map.get(k);
            AppMethodBeat.o(97993);
            return v;
        }
    }
    
    public void clear() {
        AppMethodBeat.i(98006);
        synchronized (this) {
            this.map.clear();
        }
        AppMethodBeat.o(98006);
    }
}
