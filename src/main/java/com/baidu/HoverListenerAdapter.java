/*
 * Passes hover events on to a HoverDelegate, but only while touch exploration is on. The delegate
 * is held through a WeakReference, so this listener does not keep it alive. onHover returns false,
 * leaving the event unconsumed, when exploration is off, the delegate has been collected, or it
 * has no AccessibilityHelper. Otherwise it returns what dispatchHover returns.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

@TargetApi(14)
public class HoverListenerAdapter implements View.OnHoverListener {
    public WeakReference<HoverDelegate> listenerRef;

    public HoverListenerAdapter(HoverDelegate hoverDelegate) {
        AppMethodBeat.i(152874);
        this.listenerRef = new WeakReference<>(hoverDelegate);
        AppMethodBeat.o(152874);
    }

    @Override // android.view.View.OnHoverListener
    public boolean onHover(View view, MotionEvent motionEvent) {
        AppMethodBeat.i(152875);
        AccessibilityTipManager accessibilityTipManager = ImeGlobal.currentInputState;
        // ImeGlobal.currentInputState is read again on every event, and a null value counts the
        // same as exploration being off.
        if (accessibilityTipManager == null || !accessibilityTipManager.isTouchExploration()) {
            AppMethodBeat.o(152875);
            return false;
        }
        WeakReference<HoverDelegate> weakReference = this.listenerRef;
        if (weakReference == null) {
            AppMethodBeat.o(152875);
            return false;
        }
        HoverDelegate hoverDelegate = weakReference.get();
        if (hoverDelegate == null) {
            AppMethodBeat.o(152875);
            return false;
        }
        AccessibilityHelper hoverListener = hoverDelegate.getHoverListener();
        if (hoverListener == null) {
            AppMethodBeat.o(152875);
            return false;
        }
        boolean dispatchHover = hoverDelegate.dispatchHover(view, hoverListener, motionEvent);
        AppMethodBeat.o(152875);
        return dispatchHover;
    }
}
