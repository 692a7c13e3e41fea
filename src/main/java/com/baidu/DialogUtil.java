package com.baidu;

import android.app.Dialog;

/** Shows the app's dialogs; a dialog whose window is gone is not shown. */
public final class DialogUtil {
    private DialogUtil() {
    }

    public static void showDialog(Dialog dialog) {
        try {
            dialog.show();
        } catch (RuntimeException e) {
            Logger5.log(e);
        }
    }
}
