package com.baidu;

import android.view.View;

/**
 * The place of a view in its window, moved by an offset, for the popups that are shown at it.
 */
public class ViewLocationUtils {

    /**
     * A view at (100, 40) in its window with offsets 10 and -5 gives {110, 35}. The array needs two
     * slots.
     */
    public static void computeOffsets(int[] offsets, View view, int dx, int dy) {
        if (offsets == null || offsets.length < 2) {
            throw new IllegalArgumentException("Wrong offsets");
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        offsets[0] = location[0] + dx;
        offsets[1] = location[1] + dy;
    }
}
