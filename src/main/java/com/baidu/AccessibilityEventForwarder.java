/*
 * Passes accessibility events to the current input state in ImeGlobal, but only while one exists
 * and reports touch exploration as active; any other event is dropped.
 */
package com.baidu;

import android.view.accessibility.AccessibilityEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AccessibilityEventForwarder implements AccessibilityListener {
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        AppMethodBeat.i(143154);
        AccessibilityTipManager inputState = ImeGlobal.currentInputState;
        if (inputState != null
                && inputState.isTouchExploration()) {
            ImeGlobal.currentInputState.dispatchEvent(event);
        }

        AppMethodBeat.o(143154);
    }
}
