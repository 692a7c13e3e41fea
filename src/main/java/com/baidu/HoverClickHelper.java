package com.baidu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * Speaks the label of a view that is explored by touch: on a hover event it sends an
 * accessibility event of the matching kind (hover enter, hover exit) carrying the label, when
 * accessibility is on.
 */
public class HoverClickHelper {

    /** Sends the hover event of {@code event}'s kind for {@code view}, with {@code text} as its text. */
    public void sendAccessibilityEvent(View view, CharSequence text, MotionEvent event) {
        if (view == null || event == null) {
            return;
        }
        AccessibilityManager manager = (AccessibilityManager) view.getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        int type;
        switch (event.getAction()) {
            case MotionEvent.ACTION_HOVER_ENTER:
                type = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER;
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                type = AccessibilityEvent.TYPE_VIEW_HOVER_EXIT;
                break;
            default:
                return;
        }
        AccessibilityEvent accessibilityEvent = AccessibilityEvent.obtain(type);
        accessibilityEvent.setClassName(view.getClass().getName());
        accessibilityEvent.setPackageName(view.getContext().getPackageName());
        accessibilityEvent.setSource(view);
        if (text != null) {
            accessibilityEvent.getText().add(text);
            view.setContentDescription(text);
        }
        manager.sendAccessibilityEvent(accessibilityEvent);
    }

    /** A hover on {@code view}: the same as {@link #sendAccessibilityEvent}. */
    public void handleHover(View view, CharSequence text, MotionEvent event) {
        sendAccessibilityEvent(view, text, event);
    }
}
