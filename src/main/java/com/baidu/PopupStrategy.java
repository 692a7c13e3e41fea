package com.baidu;

import android.graphics.Region;
import android.view.View;

/**
 * Places the keyboard's in-window popups (AnchoredPopup) in one shared frame over the soft
 * keyboard instead of separate windows, and decides whether a cloud popup may be shown there.
 * SoftPopwinManager is the implementation that LayoutSettings hands out.
 */
public interface PopupStrategy {

    /**
     * Where a popup goes in the frame: left and top are its margins, right and bottom its width
     * and height.
     */
    class Bounds {
        public int left;
        public int top;
        public int right;
        public int bottom;

        @Override
        public String toString() {
            return "Bounds(" + left + ", " + top + ", " + right + ", " + bottom + ")";
        }
    }

    /** Hosts the popup frame in the given view (a FrameLayout). */
    void attachView(View view);

    /**
     * Whether the cloud popup is taken care of by this strategy; false tells the caller to show it
     * in a window of its own.
     */
    boolean dispatch(CloudPopup popup, boolean enabled);

    /** Adds the popup's content view to the frame at the bounds. */
    void show(AnchoredPopup popup, Bounds bounds);

    /** Moves or resizes a shown popup to the bounds. */
    void update(AnchoredPopup popup, Bounds bounds);

    /** Takes the popup's view out of the frame at once. */
    void dismiss(AnchoredPopup popup);

    /** Gives back the popup's place; its view stays until its exit animation ends. */
    void remove(AnchoredPopup popup);

    /** The part of the frame that popups cover, for the keyboard's touch region. */
    Region getTouchRegion();
}
