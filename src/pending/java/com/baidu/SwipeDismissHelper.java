/*
 * Links a SwipeDismissBehavior's touch stream to DismissManager: a touch going down inside the
 * child holds the listener, and a touch ending or cancelling releases it. The constructor sets
 * three values on the given behavior.
 */
package com.baidu;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissHelper {
    public DismissManager.Callback listener;

    public SwipeDismissHelper(SwipeDismissBehavior<?> swipe) {
        swipe.b(0.1f);
        swipe.a(0.6f);
        swipe.a(0);
    }

    /**
     * Only children that implement SwipeableView may be swiped.
     */
    public boolean canSwipe(View child) {
        return child instanceof SwipeableView;
    }

    public void onTouchEvent(CoordinatorLayout parent, View child,
                           MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release runs on every up or cancel, even when the down was outside the child and
                // nothing was held.
                DismissManager.getInstance().release(listener);
                break;
            case MotionEvent.ACTION_DOWN:
                if (parent.isPointInChildBounds(child,
                    (int) event.getX(), (int) event.getY())) {
                    DismissManager.getInstance().hold(listener);
                }
                break;
        }
    }
}
