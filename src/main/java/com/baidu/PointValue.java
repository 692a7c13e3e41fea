package com.baidu;

import android.graphics.Rect;
import android.view.View;

/**
 * An item that the keymap view manager (LayoutSettings) shows in its cand or soft window: the view
 * it shows, its height for the space given, and the hooks that run as it is shown, hidden and let
 * go.
 */
public interface PointValue {

    /** The view that the window shows for this item. */
    View getView();

    /**
     * Height of the item for the total height and top distance given, with the visible frame in
     * rect.
     */
    int measureHeight(int height, int topDistance, Rect rect);

    /** Lets go of what the item holds; it is not shown again. */
    void release();

    /** Runs just before the item's view is shown. */
    void onCreate();

    /** Runs when the item's view is taken off the window. */
    void onDestroy();

    /** Lays the item's view out again. */
    void requestLayout();
}
