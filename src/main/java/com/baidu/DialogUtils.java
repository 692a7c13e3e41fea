package com.baidu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DialogUtils {
    public static Dialog showDialog(Context context, String title, String msg, String cancelText, DialogInterface.OnClickListener cancelCallback, String confirmText, DialogInterface.OnClickListener okCallback) {
        AppMethodBeat.i(24889);
        AlertDialog.Builder builder = createDialogBuilder(context, title, cancelText, cancelCallback, confirmText, okCallback);
        builder.setTitle(title);
        builder.setMessage(msg);

        Dialog dialog = builder.create();
        // Touching outside does not close the dialog. Together with the key listener below, only
        // its buttons can dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Consumes both down and up events for Back, so Back never cancels the dialog.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // If show() fails, the failure is logged and the dialog is still returned, unshown.
        try {
            dialog.show();
        } catch (Throwable t) {
            AlipayLog.logWithStack("mspl", "showDialog ", t);
        }
        AppMethodBeat.o(24889);
        return dialog;
    }

    public static AlertDialog.Builder createDialogBuilder(Context context, String title,
                                                           String cancelText, DialogInterface.OnClickListener cancelCallback,
                                                           String confirmText, DialogInterface.OnClickListener okCallback) {
        AppMethodBeat.i(24899);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A button is added only when its text is non-empty and its listener is non-null. If both
        // are missing for both buttons, the dialog has no buttons at all.
        if (!TextUtils.isEmpty(confirmText)) {
            if (okCallback != null) {
                builder.setPositiveButton(confirmText, okCallback);
            }
        }
        if (!TextUtils.isEmpty(cancelText)) {
            if (cancelCallback != null) {
                builder.setNegativeButton(cancelText, cancelCallback);
            }
        }
        AppMethodBeat.o(24899);
        return builder;
    }
}
