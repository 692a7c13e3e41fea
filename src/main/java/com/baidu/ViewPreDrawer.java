/*
 * Watches a view through pre-draw callbacks and hands its bounds to a callback when a bounds
 * update succeeds. attach registers the listener and checks at once whether the view is already
 * laid out, and each later pre-draw repeats that check. setPaused holds callbacks back and
 * re-checks when the flag changes. detach unregisters the listener and clears all state, so the
 * object can be attached again.
 */
package com.baidu;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ViewPreDrawer implements ViewTreeObserver.OnPreDrawListener {
    public ReadyCallback callback;
    /**
     * While this is true, notifyIfReady does nothing.
     */
    public boolean paused;
    public View view;
    /**
     * Single bounds holder that is reused for every callback; detach empties its three rects.
     */
    public final ViewBoundsTracker viewport;

    public interface ReadyCallback {
        void onReady(ViewBoundsTracker viewport);
    }

    public ViewPreDrawer() {
        AppMethodBeat.i(137908);
        viewport = ViewBoundsTracker.create();
        AppMethodBeat.o(137908);
    }

    public void attach(View view2, ReadyCallback readyCallback) {
        AppMethodBeat.i(137910);
        this.view = view2;
        this.callback = readyCallback;
        view2.getViewTreeObserver().addOnPreDrawListener(this);
        // This reports a view that is already laid out without waiting for the next frame.
        if (isViewLaidOut()) {
            notifyIfReady();
        }
        AppMethodBeat.o(137910);
    }

    public final boolean isViewLaidOut() {
        AppMethodBeat.i(137914);
        // isLaidOut exists from API 19 onward. Older versions treat a nonzero width and height as
        // laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean isLaidOut = this.view.isLaidOut();
            AppMethodBeat.o(137914);
            return isLaidOut;
        }
        boolean z = this.view.getWidth() > 0 && this.view.getHeight() > 0;
        AppMethodBeat.o(137914);
        return z;
    }

    public final void notifyIfReady() {
        AppMethodBeat.i(137913);
        View view2 = this.view;
        // The callback fires only when attached, unpaused and updateBoundsFor returns true for
        // this view.
        if (view2 != null && this.callback != null && !this.paused && ViewBoundsTracker.updateBoundsFor(this.viewport, view2)) {
            this.callback.onReady(this.viewport);
        }
        AppMethodBeat.o(137913);
    }

    @Override
    public boolean onPreDraw() {
        AppMethodBeat.i(137909);
        notifyIfReady();
        AppMethodBeat.o(137909);
        // Returning true lets the frame draw as usual.
        return true;
    }

    /**
     * Also works when never attached: with a null view, removing the listener is skipped.
     */
    public void detach() {
        AppMethodBeat.i(137911);
        View view2 = this.view;
        if (view2 != null) {
            view2.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.viewport.screenRect.setEmpty();
        this.viewport.paddedRect.setEmpty();
        this.viewport.imageRect.setEmpty();
        this.view = null;
        this.callback = null;
        this.paused = false;
        AppMethodBeat.o(137911);
    }

    public void setPaused(boolean z) {
        AppMethodBeat.i(137912);
        // Setting the same value returns early. A change always calls notifyIfReady, which can
        // report only on unpausing, so an update is not left waiting for the next frame.
        if (this.paused == z) {
            AppMethodBeat.o(137912);
            return;
        }
        this.paused = z;
        notifyIfReady();
        AppMethodBeat.o(137912);
    }
}
