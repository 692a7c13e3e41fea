package com.baidu;

import android.view.View;

/**
 * The edge effect of a scrolling list: mode 0 shows none, mode 1 the system's glow (or stretch)
 * when the list is pulled past its ends.
 */
public final class EdgeEffectHelper {

    private EdgeEffectHelper() {
    }

    public static void setEdgeMode(View list, int mode) {
        if (list == null) {
            return;
        }
        list.setOverScrollMode(mode == 0 ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);
    }
}
