package com.baidu;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Presents one item at a time in a container view: the item's view becomes the container's only
 * content (other views are removed), laid out with the holder's layout params and measured with
 * the last layout result. The container's view forwards its touch, draw and visibility calls here;
 * the touch calls answer 0 to keep the view's own result, 1 to consume the event and 2 to reject it.
 */
public abstract class BaseContainerHolder {
    public final ViewGroup container;
    public final WindowVisibilityHandler windowHandler;
    public PointValue currentItem;
    public PresenterResult lastResult;
    public boolean enabled = true;

    public BaseContainerHolder(ViewGroup container, WindowVisibilityHandler windowHandler) {
        this.container = container;
        this.windowHandler = windowHandler;
    }

    public ViewGroup getGroup() {
        return container;
    }

    /** Shows items while enabled and while its window is active. */
    public boolean isEnabled() {
        return enabled && (windowHandler == null || windowHandler.isWindowActive());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Takes a new layout result; the shown item is measured with it again. */
    public void applyResult(PresenterResult result) {
        ViewSizeListener listener = sizeListener;
        if (listener != null && result != null && listener.onViewSizeChangeListener(result)) {
            // The listener took the size change itself.
            return;
        }
        lastResult = result;
        if (currentItem != null) {
            measure(currentItem);
            currentItem.requestLayout();
        }
    }

    /**
     * Makes the item's view the container's only content.
     *
     * @return whether the item is shown
     */
    public boolean showView(PointValue item) {
        if (item == null) {
            return false;
        }
        View view = item.getView();
        if (view == null) {
            return false;
        }
        if (currentItem != item) {
            if (currentItem != null) {
                currentItem.onDestroy();
            }
            currentItem = item;
            item.onCreate();
        }
        if (view.getParent() != container) {
            // The views of the items shown before go first; a container may keep a view of its
            // own (CandMiniKeymapPresenter's mini keymap).
            removeOtherViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, createLayoutParams());
        }
        measure(item);
        item.requestLayout();
        return true;
    }

    private void measure(PointValue item) {
        PresenterResult result = lastResult;
        if (result != null) {
            item.measureHeight(result.getTotalHeight(), result.getRootHeight(), result.getRect());
        }
    }

    /** Removes every child but the shown item's view. */
    public void removeOtherViews() {
        View keep = currentItem == null ? null : currentItem.getView();
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child != keep) {
                container.removeView(child);
            }
        }
    }

    /** The container's only child, or null when it has none or more than one. */
    public View findSoleChild() {
        return container.getChildCount() == 1 ? container.getChildAt(0) : null;
    }

    /** The layout params an item's view gets in the container. */
    public abstract ViewGroup.LayoutParams createLayoutParams();

    public void onWindowVisibilityChanged(int visibility) {
        if (windowHandler != null) {
            windowHandler.onWindowVisibilityChanged(visibility);
        }
    }

    public int onTouchEvent(MotionEvent event) {
        return 0;
    }

    public int dispatchTouchEvent(MotionEvent event) {
        return 0;
    }

    /** Draws over the container before its children; nothing here. */
    public void drawOverlay(Canvas canvas) {
    }

    /** Draws into the container; nothing here. */
    public void draw(Canvas canvas) {
    }

    /** Drops the shown item. */
    public void release() {
        if (currentItem != null) {
            currentItem.release();
            currentItem = null;
        }
        container.removeAllViews();
    }

    private ViewSizeListener sizeListener;

    /**
     * The listener that sees each size change first (from the visibility policy of this
     * container's view type); when it takes a change, the container keeps its size.
     */
    public void applyState(ViewSizeListener listener) {
        sizeListener = listener;
    }
}
