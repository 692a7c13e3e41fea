package com.baidu;

import android.view.View;

/**
 * The bar of the floating keyboard: the service's float view. ImeInputController refreshes it
 * when the float mode or its guide changed.
 */
public final class FloatBar {

    private FloatBar() {
    }

    /** Lays the float view out and draws it again; nothing happens while there is none. */
    public static void refresh() {
        View floatView = ImeGlobal.imeService == null ? null : ImeGlobal.imeService.floatView;
        if (floatView != null) {
            floatView.requestLayout();
            floatView.invalidate();
        }
    }
}
