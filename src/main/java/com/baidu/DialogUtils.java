package com.baidu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DialogUtils {
    public static Dialog showDialog(Context context, CharSequence title, String msg, String cancelText, DialogInterface.OnClickListener cancelCallback, String confirmText, DialogInterface.OnClickListener okCallback) {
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

    public static AlertDialog.Builder createDialogBuilder(Context context, CharSequence title,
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

    // ---- style of the system-like dialogs (VDialog) ----

    /** Whether the views hold a text field, so that the dialog makes room for the keyboard. */
    public static boolean containsInputView(android.view.View view) {
        if (view == null) {
            return false;
        }
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsInputView(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The corner (fillet) size of the dialog for a fillet level (0 none, 1 small .. 4 extra large). */
    public static int getFilletPadding(Context context, int filletLevel) {
        int resId;
        switch (filletLevel) {
            case 1:
                resId = RadiusValues.filletSmall;
                break;
            case 2:
                resId = RadiusValues.filletMedium;
                break;
            case 3:
                resId = RadiusValues.filletLarge;
                break;
            default:
                if (filletLevel <= 0) {
                    return 0;
                }
                resId = RadiusValues.filletXLarge;
                break;
        }
        return context.getResources().getDimensionPixelSize(resId);
    }

    /** Dialogs sit at the bottom of the screen unless the device or the theme centres them. */
    public static boolean isCenterStyle(Context context) {
        return context != null && context.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Whether centring is forced for all dialogs (a system property of the ROM). */
    public static boolean isCenterForced() {
        return false;
    }

    /** Whether the dialog uses the ROM's menu animation. */
    public static boolean isSpecialMenuAnim() {
        return false;
    }

    /** Whether the ROM's variable font weights are used for the dialog text. */
    public static boolean isFontWeightEnabled() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P;
    }

    /** The window title is set for accessibility on every Android that has it. */
    public static boolean shouldSetWindowTitle(Context context) {
        return context != null;
    }

    /** Whether the buttons take the system accent colour instead of the dialog's own. */
    public static boolean useSystemButtonColor(Context context) {
        return false;
    }

    /** Shows the dialog; a window that is already gone (the screen closed) is ignored. */
    public static void show(android.app.Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            dialog.show();
        } catch (android.view.WindowManager.BadTokenException e) {
            // The screen the dialog belongs to has closed.
        }
    }
}
