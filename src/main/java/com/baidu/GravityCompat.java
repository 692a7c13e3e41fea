/*
 * Wraps android.view.Gravity so that API 17 and later get layout-direction-aware results, with a
 * fallback for earlier versions.
 */
package com.baidu;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

public final class GravityCompat {
    public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
        } else {
            // Earlier platforms take no layout direction, so relative start/end gravity is not
            // resolved for right-to-left layouts.
            Gravity.apply(gravity, w, h, container, outRect);
        }
    }

    public static int absoluteGravity(int gravity, int layoutDirection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Gravity.getAbsoluteGravity(gravity, layoutDirection);
        }
        // Below API 17 the gravity is masked with this constant and layoutDirection is ignored.
        return -8388609 & gravity;
    }
}
