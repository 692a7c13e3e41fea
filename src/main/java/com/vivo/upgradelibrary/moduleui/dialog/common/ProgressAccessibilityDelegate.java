/*
 * Tracks accessibility focus on the progress view and reports that view as a ProgressBar. Focus
 * events set the dialog's accessibilityFocused and announcePending flags, which
 * ProgressDescriptionTask reads. The announced field makes announcePending true only for the first
 * focus event after a clear.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ProgressBar;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ProgressAccessibilityDelegate extends View.AccessibilityDelegate {
    /**
     * Example: focus sets pending and announced true. A second focus without a clear sets pending
     * false. A clear resets all three, so the next focus sets pending true again.
     */
    public boolean announced;
    public final CommonUpgradeDialog dialog;

    public ProgressAccessibilityDelegate(CommonUpgradeDialog dialog) {
        this.dialog = dialog;
        AppMethodBeat.i(108532);
        AppMethodBeat.o(108532);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AppMethodBeat.i(108541);
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            this.dialog.accessibilityFocused = true;
            this.dialog.announcePending = !this.announced;
            this.announced = true;
        } else if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            this.dialog.accessibilityFocused = false;
            this.dialog.announcePending = false;
            this.announced = false;
        }
        AppMethodBeat.o(108541);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        AppMethodBeat.i(108548);
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // The node's class name is only overridden on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            accessibilityNodeInfo.setClassName(ProgressBar.class.getName());
        }
        AppMethodBeat.o(108548);
    }
}
