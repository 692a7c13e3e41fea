/*
 * FrameLayout that checks for an optional ScrollManagerImpl before dispatching touch events; with
 * none set, events go through normal FrameLayout dispatch.
 */
package com.baidu;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScrollInterceptLayout extends FrameLayout {
    /**
     * Null until setScrollManager is called; dispatchTouchEvent reads it through getScrollManager
     * on every event.
     */
    private ScrollManagerImpl scrollManager;

    public interface ScrollManager {
    }

    public static final class ScrollManagerImpl implements ScrollManager {
        public final void handleTouchEvent(MotionEvent event) {
            throw null;
        }
    }

    public ScrollInterceptLayout(Context context) {
        super(context);
        // Rejects a null context after the superclass constructor has already run.
        Preconditions4.checkParameterNotNull(context, "context");
        AppMethodBeat.i(62635);
        AppMethodBeat.o(62635);
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(62652);
        ScrollManagerImpl scrollManager = getScrollManager();
        if (scrollManager != null) {
            scrollManager.handleTouchEvent(motionEvent);
            throw null;
        }
        boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
        AppMethodBeat.o(62652);
        return dispatchTouchEvent;
    }

    public ScrollManagerImpl getScrollManager() {
        return this.scrollManager;
    }

    /**
     * Passing null restores plain FrameLayout dispatch.
     */
    public void setScrollManager(ScrollManagerImpl scrollManager2) {
        this.scrollManager = scrollManager2;
    }
}
