/*
 * A Runnable that, when run, makes the owning CommonDialog2's progress text view send a
 * hover-enter accessibility event.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.view.accessibility.AccessibilityEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class AccessibilityFocusTask implements Runnable {
    /**
     * The dialog whose progressTextView receives the event; run does not check it, so that view
     * must already exist.
     */
    public final CommonDialog2 owner;

    public AccessibilityFocusTask(CommonDialog2 owner) {
        this.owner = owner;
        AppMethodBeat.i(111497);
        AppMethodBeat.o(111497);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(111502);
        owner.progressTextView.sendAccessibilityEvent(/* 128 */AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        AppMethodBeat.o(111502);
    }
}
