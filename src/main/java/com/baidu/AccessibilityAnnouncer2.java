/*
 * Turns a focus code into a hover accessibility event and adds the given text when it is not
 * empty. It then passes the event to dispatchEvent with the root announcement. Nothing is sent
 * unless resources exist and report that touch exploration is on.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AccessibilityAnnouncer2 extends AccessibilityHelper {
    public AccessibilityAnnouncer2(Context context, AccessibilityTipManager tipManager) {
        super(context, tipManager);
    }

    @TargetApi(14)
    public void announce(Announcement root, String text, int focus) {
        AppMethodBeat.i(142844);
        if (this.resources == null || !this.resources.isTouchExploration()) {
            AppMethodBeat.o(142844);
            return;
        }
        AccessibilityEvent event = null;

        // Codes 7 and 9 both give a hover-enter event and 10 gives a hover-exit event. Any other
        // code leaves event null, so nothing is dispatched.
        switch (focus) {
            case 7:
            case 9:
                event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
                break;
            case 10:
                event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
                break;
        }

        if (event != null) {
            if (!TextUtils.isEmpty(text)) {
                event.getText().add(text);
            }
            dispatchEvent(root, event);
        }
        AppMethodBeat.o(142844);
    }
}
