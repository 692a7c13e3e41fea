package com.baidu;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a general notice ({@link GlobalInfo}) as a strip across the top of the window, in the
 * height of the status bar.
 */
public class StatusBarManager extends InfoPopupManager<GlobalInfo> {

    public int height;

    /** Sets the notice to show; one that is showing is taken down first. */
    public void attach(GlobalInfo info) {
        if (busy) {
            release();
        }
        currInfo = info;
    }

    /** The height of the strip in pixels; 0 or less lets the text decide. */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void place(PopupWindow window, View token, int width, int height) {
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (this.height > 0) {
            window.setHeight(this.height);
        }
        window.showAtLocation(token, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
