/*
 * Contract for an object bound to one view that keeps an AccessibilityHelper for hover handling
 * and dispatches hover events to it.
 */
package com.baidu;

import android.view.MotionEvent;
import android.view.View;

public interface HoverDelegate {

    void setOnHoverListener(View.OnHoverListener onHoverListener);

    void setListener(AccessibilityHelper listener);

    boolean dispatchHover(View view, AccessibilityHelper node, MotionEvent event);

    AccessibilityHelper getHoverListener();

    /** Removes the hover listener from the view. */
    void clearHoverListener();

    View getView();
}
