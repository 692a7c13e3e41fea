/*
 * Pools bitmaps by exact width, height and config. put files a bitmap under a key built from those
 * three values, get looks one up with a key built from the requested values, and removeLast takes
 * from the end of the GroupedLinkedMap. Keys come from a KeyPool so that Key2 objects are reused.
 * The describe methods give text such as "[100x50], ARGB_8888".
 */
package com.baidu;

import android.graphics.Bitmap;

/**
 * A Bitmap pool implementation based on structural Key
 */
public class AttributeBitmapPool implements BitmapPoolStrategy {

    public final KeyPool keyPool = new KeyPool();

    public final GroupedLinkedMap<Key2, Bitmap> bitmapCache = new GroupedLinkedMap<>();

    @Override
    public void put(Bitmap bitmap) {
        // The key is drawn from the pool and filled in; two bitmaps of the same size and config
        // produce equal keys.
        Key2 key = keyPool.getKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        bitmapCache.put(key, bitmap);
    }

    @Override
    public String describe(Bitmap bitmap) {
        return AttributeBitmapPool.describeBitmap(bitmap);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return BitmapUtils3.getByteSize(bitmap);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + bitmapCache;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        Key2 key = keyPool.getKey(width, height, config);
        return bitmapCache.get(key);
    }

    @Override
    public String describe(int width, int height, Bitmap.Config config) {
        return formatDimensions(width, height, config);
    }

    @Override
    public Bitmap removeLast() {
        return bitmapCache.removeLast();
    }

    /**
     * A Key class consists of width, height and config.
     */
    public static class Key2 implements Poolable {
        public final KeyPool pool;
        public int width;
        public int height;
        public Bitmap.Config config;

        public Key2(KeyPool pool) {
            this.pool = pool;
        }

        public void set(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key2) {
                Key2 other = (Key2) o;
                // Config is compared by identity, which for enum constants matches equals; a null
                // config equals only another null.
                return width == other.width && height == other.height && config == other.config;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // E.g. width 10, height 20 and a null config give 31 * (31 * 10 + 20) = 10230.
            int result = width;
            result = 31 * result + height;
            result = 31 * result + (config != null ? config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return formatDimensions(width, height, config);
        }

        @Override
        public void perform() {
            // Hands this key back to the KeyPool that made it, so a later getKey can reuse it.
            pool.recycle(this);
        }
    }

    public static class KeyPool extends ObjectPool2 {

        public Key2 getKey(int width, int height, Bitmap.Config config) {
            // obtain comes from ObjectPool2, and create below supplies new keys bound to this
            // pool; set overwrites whatever an earlier use left in the key.
            Key2 result = (Key2) obtain();
            result.set(width, height, config);
            return result;
        }

        @Override
        public Key2 create() {
            return new Key2(this);
        }
    }

    public static String describeBitmap(Bitmap bitmap) {
        return formatDimensions(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    public static String formatDimensions(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }
}
