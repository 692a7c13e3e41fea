package com.baidu;

import android.view.View;

/**
 * Places a popup of the keyboard that is anchored on a view of the soft keyboard when the keyboard
 * is drawn in its own floating window (skin mode): the popup is then anchored on the IME's overlay
 * view instead, offset by where the original anchor sits relative to that overlay view.
 */
public class PopupPositionHelper implements ViewVisibilityChecker {
    public final ImePopupWindow popup;
    private final int[] anchorLocation = new int[2];
    private final int[] overlayLocation = new int[2];

    public PopupPositionHelper(ImePopupWindow popup) {
        this.popup = popup;
    }

    /** Remapping is on while the keyboard floats in a window of its own. */
    @Override
    public boolean isEnabled() {
        return ImeGlobal.isInSkinMode();
    }

    /** The overlay view exists and is in a window. */
    @Override
    public boolean isReady() {
        View overlay = popup.getImeView();
        return overlay != null && overlay.getWindowToken() != null;
    }

    /** Whether a popup on this anchor is moved onto the overlay view. */
    @Override
    public boolean isViewVisible(View view) {
        return isEnabled() && isReady() && view != null && view.isShown();
    }

    /** Horizontal offset of the anchor from the overlay view, in pixels. */
    @Override
    public int getViewPosition(View view) {
        return offset(view, 0);
    }

    /** Vertical offset of the anchor from the overlay view, in pixels. */
    @Override
    public int getViewExposure(View view) {
        return offset(view, 1);
    }

    private int offset(View view, int axis) {
        View overlay = popup.getImeView();
        if (view == null || overlay == null) {
            return 0;
        }
        view.getLocationOnScreen(anchorLocation);
        overlay.getLocationOnScreen(overlayLocation);
        return anchorLocation[axis] - overlayLocation[axis];
    }
}
