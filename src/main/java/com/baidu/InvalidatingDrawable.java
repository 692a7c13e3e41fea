/*
 * Manages drawable items on a view. Invalidations are shifted down by the candidate top offset,
 * and on each animation frame the union of the bounds of every animated item is redrawn.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InvalidatingDrawable extends ViewManager {

    public InvalidatingDrawable(View view) {
        super(view);
    }

    @Override
    public void invalidateRect(Rect rect) {
        AppMethodBeat.i(25793);
        int candTop = SettingsManager2.getCandidateState().getTopOffset();
        // Both top and bottom are shifted, so a rect 0,0-10,10 with an offset of 40 invalidates
        // 0,40-10,50.
        view.invalidate(rect.left, rect.top + candTop, rect.right, rect.bottom + candTop);
        AppMethodBeat.o(25793);
    }

    @Override
    public boolean hasOverlap() {
        return false;
    }

    @Override
    public boolean updateAnimation(long timeNow) {
        AppMethodBeat.i(25812);
        // The item scan happens only when the base update returns true; otherwise false comes back
        // and nothing is invalidated.
        if (super.updateAnimation(timeNow)) {
            boolean animating = true;
            Rect rect = null;
            for (DrawableItem item : items) {
                if (item instanceof AnimatedAction) {
                    if (rect == null) {
                        rect = new Rect();
                        rect.set(item.getBounds());
                    } else {
                        rect.union(item.getBounds());
                    }
                    // Any AnimatedAction that has not ended makes the result false. True comes
                    // back only when every such item reports ended, or when there are none.
                    if (!item.isAnimationEnded()) {
                        animating = false;
                    }
                }
            }
            if (rect == null) {
                AppMethodBeat.o(25812);
                return true;
            }
            invalidateRect(rect);
            AppMethodBeat.o(25812);
            return animating;
        }
        AppMethodBeat.o(25812);
        return false;
    }

    @Override
    public void advanceAnimator(AnimationBase animator, long timeNow) {
        AppMethodBeat.i(25818);
        // Null or stopped animators are skipped instead of being stepped.
        if (animator != null && animator.isRunning()) {
            animator.doFrame(timeNow);
        }
        AppMethodBeat.o(25818);
    }
}
