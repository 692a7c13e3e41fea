/*
 * When run, sends a hover-enter accessibility event from the dialog's progressTextView, so
 * accessibility services treat that view as hovered. progressTextView is used without a check, so
 * it must be set by then.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.view.accessibility.AccessibilityEvent;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SendAccessibilityEventTask implements Runnable {
    public final CommonUpgradeDialog dialog;

    public SendAccessibilityEventTask(CommonUpgradeDialog dialog) {
        this.dialog = dialog;
        AppMethodBeat.i(107706);
        AppMethodBeat.o(107706);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(107710);
        this.dialog.progressTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        AppMethodBeat.o(107710);
    }
}
