package com.vivo.upgradelibrary.vivostyledialog.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * The upgrade dialog's window on the platform's own AlertDialog: the content view, and up to three
 * buttons whose texts are set before the dialog is built (their listeners come later, from the
 * dialog data). Setters other than the buttons' apply once the dialog is built.
 */
public final class CompatDialog {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public CompatDialog(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public CompatDialog setView(View view) {
        builder.setView(view);
        return this;
    }

    public CompatDialog setPositiveButton(String text) {
        builder.setPositiveButton(text, null);
        return this;
    }

    public CompatDialog setNegativeButton(String text) {
        builder.setNegativeButton(text, null);
        return this;
    }

    public CompatDialog setMiddleButton(String text) {
        builder.setNeutralButton(text, null);
        return this;
    }

    public CompatDialog buildDialog() {
        dialog = builder.create();
        return this;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        if (dialog != null) {
            dialog.setOnKeyListener(listener);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    /** The dialog's own button (AlertDialog.BUTTON_*), once it is shown; null before. */
    public Button getButton(int whichButton) {
        return dialog == null ? null : dialog.getButton(whichButton);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
