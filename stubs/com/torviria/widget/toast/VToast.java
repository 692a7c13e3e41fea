/*
 * Stand-in for the phone maker's UI kit toast com.torviria.widget.toast.VToast (the maker's widget
 * library cannot be had): it shows its text as the platform's toast; the icon is not drawn.
 */
package com.torviria.widget.toast;

import android.content.Context;
import android.widget.Toast;

public final class VToast {
    private final Toast toast;

    private VToast(Toast toast) {
        this.toast = toast;
    }

    public static VToast make(Context context, CharSequence text, int duration) {
        return new VToast(Toast.makeText(context, text, duration));
    }

    public static VToast make(Context context, int iconResId, CharSequence text, int duration) {
        return make(context, text, duration);
    }

    /** The kit keeps the toast inside the activity's window; the platform toast has no such mode. */
    public void setOnlyUseActivity(boolean onlyUseActivity) {
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}
