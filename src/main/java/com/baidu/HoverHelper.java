package com.baidu;

import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Ends a hover gesture of touch exploration: when the finger leaves, the view reports the end of
 * the touch interaction.
 */
public final class HoverHelper {
    private HoverHelper() {
    }

    public static void finish(View view, MotionEvent event) {
        if (view != null && event != null && event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_TOUCH_INTERACTION_END);
        }
    }
}
