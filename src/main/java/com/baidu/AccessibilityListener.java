package com.baidu;

import android.view.accessibility.AccessibilityEvent;

/**
 * Hears the accessibility events that reach the input method.
 */
public interface AccessibilityListener {
    void onAccessibilityEvent(AccessibilityEvent event);
}
