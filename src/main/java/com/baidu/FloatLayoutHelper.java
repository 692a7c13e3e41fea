package com.baidu;

import android.graphics.Rect;

/**
 * The floating keyboard's layout: the panel's rect in its window as it was synced last, after a
 * panel switch in the floating mode.
 */
public final class FloatLayoutHelper {
    private static final Rect panelRect = new Rect();

    private FloatLayoutHelper() {
    }

    /** Takes the panel's rect (null leaves the kept rect as it is). */
    public static synchronized void sync(Rect rect) {
        if (rect != null) {
            panelRect.set(rect);
        }
    }

    /** A copy of the panel's rect synced last (empty before the first sync). */
    public static synchronized Rect getPanelRect() {
        return new Rect(panelRect);
    }
}
