/*
 * Holds a weak reference to a Context, taken from the first non-null View or Window passed to
 * captureContext while no live context is held. Later captures are ignored until that context has
 * been collected. setContextRef replaces the reference without any check.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.Window;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * Keeps the context that the animator utilities work with, taken from the first view or window
 * that they are given.
 */
public class AnimatorContextHolder {
    /**
     * Weak, so holding the context here does not keep it from being garbage collected.
     */
    public static WeakReference<Context> contextRef;

    public static void captureContext(Object captureTarget) {
        AppMethodBeat.i(91367);
        if (captureTarget == null) {
            AppMethodBeat.o(91367);
            return;
        }
        // A reference whose context was collected returns null, so a new capture is allowed.
        if (contextRef != null && contextRef.get() != null) {
            AppMethodBeat.o(91367);
            return;
        }
        Context newContext = null;
        if (captureTarget instanceof View) {
            newContext = ((View) captureTarget).getContext();
        } else if (captureTarget instanceof Window) {
            newContext = ((Window) captureTarget).getContext();
        }
        if (newContext != null) {
            setContextRef(newContext);
        }
        AppMethodBeat.o(91367);
    }

    /**
     * Overwrites any held context, even a live one, unlike captureContext.
     */
    public static void setContextRef(Context newContext) {
        AppMethodBeat.i(91373);
        VAnimationLog.logDebug("AnimatorUtils", "setContext");
        contextRef = new WeakReference<>(newContext);
        AppMethodBeat.o(91373);
    }
}
