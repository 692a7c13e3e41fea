/*
 * Turns a tagged text event into a spoken accessibility announcement. onEvent ignores null text,
 * may cut off speech already in progress, and wraps the text that CandidateHelper picks for the
 * tag in a TYPE_ANNOUNCEMENT event. That event goes to the helper held in announcer unless the ROM
 * check disables speech.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.pub.CoreString;

@TargetApi(16)
public class AccessibilityAnnouncer implements AccessibilityHelper.OnByteStringListener {
    public AccessibilityHelper announcer;

    public AccessibilityAnnouncer(AccessibilityHelper announcer) {
        this.announcer = announcer;
    }

    @Override
    public void onEvent(byte tag, CoreString text) {
        AppMethodBeat.i(145748);
        if (text == null) {
            AppMethodBeat.o(145748);
            return;
        }
        ImeService service = ImeGlobal.imeService;
        SoftKeyboardView softKeyboardView = service.keyboardView;
        // Ongoing speech is cut off only when a keyboard view with a keymap exists and its
        // keyboard type is not 27. This happens before the new announcement is built.
        if (softKeyboardView != null && softKeyboardView.currentKeymap != null && softKeyboardView.currentKeymap.keyboardType != 27) {
            ((AccessibilityManager) service.getSystemService("accessibility")).interrupt();
        }
        // 16384: AccessibilityEvent.TYPE_ANNOUNCEMENT
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.getText().add(CandidateHelper.getCandidateText(announcer, tag, text));
        // The event is still built when speech is disabled; it is just never dispatched then.
        if (!DeviceRomInfo.isSpeakDisabled()) {
            announcer.dispatchEvent(text, event);
        }
        AppMethodBeat.o(145748);
    }
}
