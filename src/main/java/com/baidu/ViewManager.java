package com.baidu;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the animated items drawn on one view: while any item is attached it advances them once a
 * frame and redraws the parts of the view that they cover. Can be hidden (no redraws), paused and
 * disabled (no frames).
 */
public class ViewManager implements Runnable {
    public final View view;
    public final CopyOnWriteArrayList<DrawableItem> items = new CopyOnWriteArrayList<>();
    public boolean shown = true;
    public boolean paused;
    public boolean enabled = true;
    private boolean frameScheduled;

    public ViewManager(View view) {
        this.view = view;
    }

    /** Attaches an item; frames run until it finishes or is removed. */
    public void addAnimation(DrawableItem item) {
        if (item != null && !items.contains(item)) {
            items.add(item);
        }
        scheduleFrame();
    }

    public void removeAnimation(DrawableItem item) {
        items.remove(item);
    }

    /** Redraws the given part of the view, if the view is shown. */
    public void invalidateBounds(Rect bounds) {
        if (shown && bounds != null) {
            invalidateRect(bounds);
        }
    }

    public void invalidateRect(Rect rect) {
        view.invalidate(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** Whether items may overlap others on this view. */
    public boolean hasOverlap() {
        return true;
    }

    /**
     * Advances every item one frame, drops the finished ones and redraws what they cover. Returns
     * false when no frame ran (paused or disabled).
     */
    public boolean updateAnimation(long timeNow) {
        if (paused || !enabled) {
            return false;
        }
        for (DrawableItem item : items) {
            item.update();
            if (item.isFinished()) {
                items.remove(item);
            }
            invalidateBounds(item.getBounds());
        }
        return true;
    }

    @Override
    public void run() {
        frameScheduled = false;
        updateAnimation(AnimationUtils.currentAnimationTimeMillis());
        if (!items.isEmpty()) {
            scheduleFrame();
        }
    }

    private void scheduleFrame() {
        if (!frameScheduled && !paused && enabled && !items.isEmpty()) {
            frameScheduled = true;
            view.postOnAnimation(this);
        }
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        scheduleFrame();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        scheduleFrame();
    }

    /**
     * Moves an animator that runs with this manager's items on by one frame (timeNow in the
     * animator's frame time); a stopped or null animator is left alone.
     */
    public void advanceAnimator(AnimationBase animator, long timeNow) {
        if (animator != null && animator.isRunning()) {
            animator.doFrame(timeNow);
        }
    }
}
