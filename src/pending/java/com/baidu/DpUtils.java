/*
 * Static helpers delegating to DrawCache.resolveDimension; dpToPxOrDefault swaps a zero result for
 * defaultValue.
 */
package com.baidu;

import android.content.Context;

public interface DpUtils {
    static int dpToPx(int i, Context context, float f) {
        return resolveDimension(i, context, f);
    }

    static int resolveDimension(int i, Context context, float f) {
        return DrawCache.resolveDimension(i, context, f);
    }

    static int dpToPxOrDefault(int i, Context context, float f, int defaultValue) {
        int resolved = resolveDimension(i, context, f);
        // A resolved 0 returns defaultValue; 12 returns 12.
        return resolved == 0 ? defaultValue : resolved;
    }
}
