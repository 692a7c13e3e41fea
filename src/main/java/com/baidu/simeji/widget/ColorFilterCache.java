/*
 * Hands out PorterDuff color filters per ARGB color from a shared LRU cache of at most 20 entries,
 * using SRC_IN for translucent colors and SRC_ATOP for opaque ones. Both obtain methods read and
 * write the same map, keyed only by color. So whichever call first creates a color's filter fixes
 * the mode that every later caller gets for that color.
 */
package com.baidu.simeji.widget;

import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.LruCache;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ColorFilterCache {

    public static LruCache<Integer, ColorFilter> FILTER_CACHE;

    static {
        AppMethodBeat.i(51708);
        FILTER_CACHE = new LruCache<>(20);
        AppMethodBeat.o(51708);
    }

    public static ColorFilter obtainColorFilter(int color) {
        AppMethodBeat.i(51687);
        ColorFilter filter = FILTER_CACHE.get(color);
        if (filter == null) {
            //如果存在透明度则使用 SRC_IN 模式，不存在透明度使用 SRC_ATOP
            if (hasAlpha(color)) {
                filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            FILTER_CACHE.put(color, filter);
        }
        AppMethodBeat.o(51687);
        return filter;
    }

    public static ColorFilter obtainColorFilter(int color, ColorStateList stateList) {
        AppMethodBeat.i(51699);
        ColorFilter filter = FILTER_CACHE.get(color);
        if (filter == null) {

            // With a null stateList even a translucent color gets SRC_ATOP.
            if (stateList != null && hasAlpha(color)) {
                filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            FILTER_CACHE.put(color, filter);
        }
        AppMethodBeat.o(51699);
        return filter;
    }

    public static boolean hasAlpha(int color) {
        // The arithmetic shift keeps the sign: 0xFF336699 >> 24 is -1 (opaque, false), 0x80336699
        // >> 24 is -128 (true), and 0 gives 0 (true).
        return (color >> 24 != -1);
    }
}
