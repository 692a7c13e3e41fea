package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of animated items drawn over an anchor view (a scene layer of the keyboard). Items
 * added with addAndStart play until they finish and are then dropped; while any of them runs,
 * the anchor is redrawn every frame. Layers are ordered by their draw order (the priority).
 */
public class AnimationOverlay extends AbstractPriorityItem implements ScenePainter {
    public final List<DrawableItem> items = new ArrayList<>();
    public View anchorView;

    /** Layers with a lower draw order are drawn first. */
    public void setDrawOrder(int order) {
        setPriority(order);
    }

    public int getDrawOrder() {
        return getPriority();
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /** Adds the item and starts its animation. */
    public void addAndStart(DrawableItem item) {
        if (item == null) {
            return;
        }
        synchronized (items) {
            if (!items.contains(item)) {
                items.add(item);
            }
        }
        item.start();
        invalidateAnchor();
    }

    /** Advances and draws every item; finished ones are dropped. The paint is not used here. */
    @Override
    public void draw(Canvas canvas, Paint paint) {
        boolean running = false;
        synchronized (items) {
            // A copy is walked: an item that ends may start the next one on this layer.
            for (DrawableItem item : new ArrayList<>(items)) {
                item.update();
                if (!item.isHidden()) {
                    item.draw(canvas);
                }
                if (item.isFinished()) {
                    items.remove(item);
                } else if (item.isRunning() || item.isAnimating()) {
                    running = true;
                }
            }
        }
        if (running) {
            invalidateAnchor();
        }
    }

    public boolean isAnimating() {
        synchronized (items) {
            for (DrawableItem item : items) {
                if (item.isRunning() || item.isAnimating()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Stops the running animations but keeps the items (used when the user touches the keyboard). */
    public void releaseOnTouch() {
        synchronized (items) {
            for (DrawableItem item : items) {
                if (item.isRunning()) {
                    item.stop();
                }
            }
        }
        invalidateAnchor();
    }

    /** Stops and drops every item. */
    public void release() {
        synchronized (items) {
            for (DrawableItem item : items) {
                item.stop();
            }
            items.clear();
        }
        invalidateAnchor();
    }

    /** Puts every item back to its start and drops them. */
    public void reset() {
        synchronized (items) {
            for (DrawableItem item : items) {
                item.reset();
            }
            items.clear();
        }
        invalidateAnchor();
    }

    public final void invalidateAnchor() {
        View anchor = anchorView;
        if (anchor != null) {
            anchor.postInvalidateOnAnimation();
        }
    }
}
