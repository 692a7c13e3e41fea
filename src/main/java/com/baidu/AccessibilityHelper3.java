package com.baidu;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Speaks a tip for a view while touch exploration is on: a hover enter or exit over the view
 * sends the matching accessibility event carrying the tip's text; other hover actions are
 * ignored.
 */
public class AccessibilityHelper3 extends AccessibilityHelper2 {

    /**
     * Sends the tip for a hover enter or exit (MotionEvent actions) over the view, when
     * accessibility is on.
     */
    public void speakTip(View view, String text, int action) {
        if (view == null || !isAccessibilityEnabled()) {
            return;
        }
        int type;
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            type = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER;
        } else if (action == MotionEvent.ACTION_HOVER_EXIT) {
            type = AccessibilityEvent.TYPE_VIEW_HOVER_EXIT;
        } else {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(type);
        if (!TextUtils.isEmpty(text)) {
            event.getText().add(text);
        }
        sendAccessibilityEvent(view, event);
    }

    /** Same as {@link #speakTip(View, String, int)}. */
    public void handleHover(View view, String text, int action) {
        speakTip(view, text, action);
    }

    /** Touch exploration (the screen reader's mode) is on. */
    public static boolean isEnabled() {
        return isAccessibilityEnabled();
    }

    /** Same as {@link #isEnabled()}. */
    public static boolean isTouchExploring() {
        return isAccessibilityEnabled();
    }

    /** Same as {@link #isEnabled()}. */
    public static boolean isTouchExplorationEnabled() {
        return isAccessibilityEnabled();
    }

    /** Some accessibility service is on, exploring by touch or not. */
    public static boolean isActive() {
        if (accessibilityManager == null) {
            isAccessibilityEnabled();
        }
        return accessibilityManager != null && accessibilityManager.isEnabled();
    }

    /** The system's high-contrast text is on, which overrides the skin's text colours. */
    public static boolean isColorOverridden() {
        return AccessibilityUtils.isHighTextContrastEnabled(AppConfig3.getApplication());
    }
    /**
     * Whether a keyboard of this key mode spans the screen's width while touch exploration is on:
     * every mode but the floating keyboard's (87), which keeps its own size.
     */
    public static boolean isFullScreen(byte keyMode) {
        return keyMode != 87;
    }

    /** The bounds that the screen reader's focus frame is drawn around; empty until set. */
    public static final Rect focusBounds = new Rect();

    /**
     * Takes the bounds of an item about to be drawn as the bounds of the accessibility focus,
     * unless the item is animating (its bounds then still move).
     */
    public static void applyBounds(Rect bounds, boolean animating) {
        if (bounds != null && !animating) {
            focusBounds.set(bounds);
        }
    }
}
