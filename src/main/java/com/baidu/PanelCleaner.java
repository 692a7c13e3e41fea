package com.baidu;

import android.widget.PopupWindow;

/**
 * Closes the panels that stand over the keyboard (the floating window and the popup that the
 * effect listeners dismiss), as ImeInputController does before it leaves the keyboard for a
 * settings screen after the settings were reset.
 */
public final class PanelCleaner {
    private PanelCleaner() {
    }

    /** Dismisses the floating window and the popup over the keyboard that are showing. */
    public static void clear() {
        Announcement floating = ImeGlobal.floatingWindowHolder;
        if (floating != null && floating.isShowing()) {
            floating.dismiss();
        }
        PopupWindow popup = ImeGlobal.inputCallbackHolder;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
