package com.baidu;

import android.app.Activity;
import android.app.Dialog;

/**
 * Holds the one promotion popup ("active" popup) of the main screen: a screen that has one ready
 * sets {@link #dialog}; the main screen shows it after its splash and drops it when destroyed.
 */
public final class ActivePopupHolder {
    /** The popup waiting to be shown or showing; null when there is none. */
    public static Dialog dialog;

    private ActivePopupHolder() {
    }

    /** Shows the held popup over this activity, unless the activity is going away or it shows. */
    public static void show(Activity activity) {
        Dialog popup = dialog;
        if (popup == null || activity == null || activity.isFinishing() || popup.isShowing()) {
            return;
        }
        popup.show();
    }

    /** Dismisses the held popup if it shows and forgets it. */
    public static void clear() {
        Dialog popup = dialog;
        dialog = null;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
