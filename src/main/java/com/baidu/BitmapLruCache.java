/*
 * Keeps bitmaps under string keys and drops the least recently used one once a fixed number of
 * entries is reached. A HashMap holds the bitmaps and a list holds the keys, most recent first.
 * Both put and get go through putEntry, which moves the key to the front, so a read counts as a
 * use. put, get and clear are synchronized on the instance, and getInstance lazily builds one
 * shared cache of 1200 entries with double-checked locking.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BitmapLruCache {
    public static volatile BitmapLruCache instance = null;
    public HashMap<String, Bitmap> bitmapCache;
    /**
     * Keys in recency order: index 0 is the most recently used key and the last index is the next
     * one to be evicted.
     */
    public List<String> keyOrder;
    public final int maxSize;

    public static final BitmapLruCache getInstance() {
        AppMethodBeat.i(138760);
        if (instance == null) {
            synchronized (BitmapLruCache.class) {
                if (instance == null) {
                    // The limit counts entries, not bytes: 1200 bitmaps whatever their dimensions.
                    instance = new BitmapLruCache(1200);
                }
            }
        }
        BitmapLruCache bitmapLruCache = instance;
        AppMethodBeat.o(138760);
        return bitmapLruCache;
    }

    /**
     * Empties the shared cache but keeps the instance; cleared bitmaps are dropped from the map
     * without being recycled.
     */
    public static final void clearInstance() {
        AppMethodBeat.i(138762);
        synchronized (BitmapLruCache.class) {
            if (instance != null) {
                instance.clear();
            }
        }
        AppMethodBeat.o(138762);
    }

    public BitmapLruCache(int maxSize) {
        AppMethodBeat.i(138763);
        this.maxSize = maxSize;
        this.bitmapCache = new HashMap<>();
        this.keyOrder = new ArrayList<>();
        AppMethodBeat.o(138763);
    }

    public synchronized void put(String key, Bitmap bitmap) {
        AppMethodBeat.i(138764);
        if (!(this.bitmapCache == null || this.keyOrder == null)) {
            putEntry(key, bitmap);
        }
        AppMethodBeat.o(138764);
    }

    public synchronized Bitmap get(String key) {
        Bitmap bitmap;
        AppMethodBeat.i(138765);
        bitmap = null;
        if (this.bitmapCache != null && this.keyOrder != null && this.bitmapCache.containsKey(key)) {
            bitmap = this.bitmapCache.get(key);
            // Putting the found key again only moves it to the front, because putEntry keeps an
            // existing map entry.
            putEntry(key, bitmap);
        }
        AppMethodBeat.o(138765);
        return bitmap;
    }

    // Moves the key to the front; when full, evicts and recycles the least recently used bitmap.
    public final void putEntry(String key, Bitmap bitmap) {
        // Not synchronized itself, so it relies on the lock that put and get hold when they call
        // it.
        AppMethodBeat.i(138769);
        if (!(this.bitmapCache == null || this.keyOrder == null)) {
            // contains and remove on an ArrayList scan the whole list, so each put or get takes
            // time in proportion to the number of keys.
            if (this.keyOrder.contains(key)) {
                this.keyOrder.remove(key);
            } else if (this.keyOrder.size() >= this.maxSize) {
                Bitmap keyBitmap = this.bitmapCache.remove(this.keyOrder.remove(this.keyOrder.size() - 1));
                if (keyBitmap != null) {
                    // A recycled bitmap can't be drawn any more, so a caller must not keep using a
                    // bitmap once it may have been evicted.
                    keyBitmap.recycle();
                }
            }
            this.keyOrder.add(0, key);
            // A key that is already present keeps its old bitmap, so put with the same key and a
            // new bitmap only refreshes the key's recency.
            if (!this.bitmapCache.containsKey(key)) {
                this.bitmapCache.put(key, bitmap);
            }
        }
        AppMethodBeat.o(138769);
    }

    public synchronized void clear() {
        AppMethodBeat.i(138767);
        if (this.bitmapCache != null) {
            this.bitmapCache.clear();
        }
        if (this.keyOrder != null) {
            this.keyOrder.clear();
        }
        AppMethodBeat.o(138767);
    }
}
