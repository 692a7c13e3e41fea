package com.baidu;

import android.view.MotionEvent;

/**
 * The virtual accessibility nodes of the keyboard view as the touch view and the candidate list
 * use them: focus follows the finger while exploring by touch.
 */
public class AccessibilityNodeHelper extends NodeDelegate {
    public AccessibilityNodeHelper(HoverDelegate hoverDelegate) {
        super(hoverDelegate);
    }

    public void sendAccessibilityEvent(int index, int eventType) {
        sendEvent(index, eventType);
    }

    /** Moves the focus to the node under a hover; true when there is one. */
    public boolean dispatchHover(MotionEvent event) {
        int index = getIndexAt(event.getX(), event.getY());
        if (index < 0) {
            return false;
        }
        if (index != focusedIndex) {
            requestFocus(index);
        }
        return true;
    }
}
