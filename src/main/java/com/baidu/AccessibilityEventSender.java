/*
 * Turns candidate-cell selection callbacks into accessibility hover events. onSelected looks up
 * the cell's text through AccessibilityTipManager, picks hover-enter or hover-exit from the state
 * code, and hands the event to the helper given to the constructor for dispatch.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AccessibilityEventSender implements AccessibilityHelper.OnCandidateSelectedListener {
    public AccessibilityHelper delegate;

    public AccessibilityEventSender(AccessibilityHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSelected(CandidateView3 parent, CandidateView3.CandidateCell view, int state) {
        AppMethodBeat.i(145984);
        if (parent == null || view == null) {
            AppMethodBeat.o(145984);
            return;
        }
        // State 7 returns before the text lookup. Only 9 and 10 create an event, and any other
        // state sends nothing.
        if (state == 7) {
            AppMethodBeat.o(145984);
            return;
        }

        String desc = AccessibilityTipManager.getCandidateText(parent, view);

        AccessibilityEvent event = null;

        if (state == 9) {
            event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        } else if (state == 10) {
            event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
        }

        if (event != null) {
            // An empty description still sends the event, just with no text.
            if (!TextUtils.isEmpty(desc)) {
                event.getText().add(desc);
            }
            delegate.dispatchEvent(view, event);
        }
        AppMethodBeat.o(145984);
    }
}
