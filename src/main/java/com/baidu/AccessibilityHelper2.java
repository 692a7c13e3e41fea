/*
 * Stamps an accessibility event with the view's class name and app package, then asks the view's
 * parent to dispatch it. A separate static check reports whether accessibility is on, fetching the
 * AccessibilityManager once into a shared static field.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

public abstract class AccessibilityHelper2 {

    public static AccessibilityManager accessibilityManager;

    /**
     * 发送无障碍朗读广播
     */
    public final void sendAccessibilityEvent(View view, AccessibilityEvent event) {
        if (view == null || event == null)
            return;
        event.setEnabled(true);
        event.setClassName(view.getClass().getName());
        event.setPackageName(view.getContext().getPackageName());
        ViewParent viewParent = view.getParent();
        // A view with no parent is not attached, so the event is dropped without error.
        if (viewParent != null) {
            viewParent.requestSendAccessibilityEvent(view, event);
        }
    }

    /**
     * 检测是否开启了无障碍功能
     */
    public static boolean isAccessibilityEnabled() {
        if (null == accessibilityManager) {
            accessibilityManager = (AccessibilityManager) AppConfig3.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE);
        }
        // When this check is true the answer is whether touch exploration is enabled; otherwise it
        // is the manager's general enabled flag.
        if (DeviceRomInfo.isAtLeastApi14()) {
            return accessibilityManager.isTouchExplorationEnabled();
        } else {
            return accessibilityManager.isEnabled();
        }
    }
}
