package com.baidu;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The window of a sub panel that floats over the keyboard (the candidate popup, the half-screen
 * handwriting panel): a PopupWindow around the panel's own view. Its owner places and sizes it
 * with showAtLocation and update(x, y, width, height).
 */
public class CandidatePopup extends PopupWindow {

    /** A window that shows the given view; it takes its size from the owner's update calls. */
    public CandidatePopup(View contentView) {
        super(contentView);
    }

    /** A window that shows the view at this size. */
    public CandidatePopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
