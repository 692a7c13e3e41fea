/*
 * Turns candidate-string callbacks into accessibility hover events. For modes 9 and 10 it builds a
 * hover-enter or hover-exit event, fills it with text chosen by the current input-mode lock state,
 * and hands it to the shared AccessibilityHelper for dispatch.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class AccessibilityEventSender2 implements AccessibilityHelper.OnStringEventListener {

	public AccessibilityHelper dispatcher;

	public AccessibilityEventSender2(AccessibilityHelper dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void onString(int index, CoreString item, int mode) {
		AppMethodBeat.i(125911);
		if(item==null) {
			AppMethodBeat.o(125911);
			return;
		}

		// Mode 7 returns here, and any mode other than 9 or 10 leaves event null below, so only
		// the two hover modes send anything.
		if(mode==7) {
			AppMethodBeat.o(125911);
			return;
		}

		AccessibilityEvent event = null;
		switch(mode) {
			case 9:
				event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
				break;
			case 10:
				event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
				break;
		}

		if(event != null) {
			String text;
			InputModeController inputModeController = ImeGlobal.imeService.inputModeController;
			// A missing controller, or lockState 2, falls back to the mode-specific text.
			if(inputModeController != null && inputModeController.lockState != 2) {
				text = CandidateHelper.getCandidateText(dispatcher, index, item);
			} else {
				text = CandidateHelper.getTextForMode(dispatcher, index, item);
			}

			// Empty text still dispatches the event, just with no text attached.
			if(!TextUtils.isEmpty(text)) {
				event.getText().add(text);
			}
			dispatcher.dispatchEvent(item, event);

		}
		AppMethodBeat.o(125911);
	}
}
