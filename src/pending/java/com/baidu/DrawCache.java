/*
 * Keeps DrawCacheKey entries, each built from a resource id, a factor and a color and stored as
 * its own key, and offers a static pass-through to the ToolbarIconConfig singleton.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class DrawCache {
    public final Map<DrawCacheKey, DrawCacheKey> cache;

    public DrawCache() {
        AppMethodBeat.i(40361);
        cache = new HashMap<DrawCacheKey, DrawCacheKey>();
        AppMethodBeat.o(40361);
    }

    public static int resolveDimension(int resId, Context context, float factor) {
        AppMethodBeat.i(40370);
        // Returns whatever getIconResId gives; the cache is not touched.
        int dimension = ToolbarIconConfig.getInstance().getIconResId(resId, context, factor);
        AppMethodBeat.o(40370);
        return dimension;
    }

    // Stores a new entry and returns the one it replaced, or null
    public synchronized DrawCacheKey getOrCreate(int resId, float factor, int color) {
        AppMethodBeat.i(40367);
        DrawCacheKey candidate = new DrawCacheKey(resId, factor, color);
        // Whether a new key replaces an old one depends on DrawCacheKey's equals and hashCode. The
        // method is synchronized, so concurrent calls do not write to the HashMap at the same
        // time.
        candidate = cache.put(candidate, candidate);
        AppMethodBeat.o(40367);
        return candidate;
    }
}
