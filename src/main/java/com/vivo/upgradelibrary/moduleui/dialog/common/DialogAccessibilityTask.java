/*
 * Holds a dialog and, when run, sends a hover-enter accessibility event from that dialog's content
 * view. Nothing here posts the task, so the caller decides when it runs.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.view.accessibility.AccessibilityEvent;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DialogAccessibilityTask implements Runnable {
    public final DialogViewUtils dialog;

    public DialogAccessibilityTask(DialogViewUtils dialogViewUtils) {
        AppMethodBeat.i(98349);
        this.dialog = dialogViewUtils;
        AppMethodBeat.o(98349);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(98351);
        // The event is raised on the content view, not on the dialog window, so its source is that
        // view.
        this.dialog.contentView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        AppMethodBeat.o(98351);
    }
}
