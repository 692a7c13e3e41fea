/*
 * An accessibility delegate for a CommonDialog2 progress view. It records in the owner's shared
 * flags whether the view holds accessibility focus, which DownloadAnnounceTask reads to decide
 * when to speak, and reports the view as a ProgressBar.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ProgressBar;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ProgressAccessibilityDelegate2 extends View.AccessibilityDelegate {
    /**
     * True from the time focus is gained until it is cleared, so needsTimeReset is raised only on
     * the first focus event of each focus period.
     */
    public boolean focusAnnounced;
    public final CommonDialog2 owner;

    public ProgressAccessibilityDelegate2(CommonDialog2 owner) {
        this.owner = owner;
        AppMethodBeat.i(110197);
        AppMethodBeat.o(110197);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        AppMethodBeat.i(110205);
        super.onInitializeAccessibilityEvent(host, event);
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            owner.accessibilityFocused = true;
            owner.needsTimeReset = !focusAnnounced;
            focusAnnounced = true;
        } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            owner.accessibilityFocused = false;
            owner.needsTimeReset = false;
            focusAnnounced = false;
        }
        AppMethodBeat.o(110205);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        AppMethodBeat.i(110208);
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Reporting the class name ProgressBar lets services describe the view as a progress bar;
        // this is set only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            info.setClassName(ProgressBar.class.getName());
        }
        AppMethodBeat.o(110208);
    }
}
