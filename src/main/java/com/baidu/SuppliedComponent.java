package com.baidu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.input.shop.customizer.api.IDialog;

/**
 * The shop's dialogs of this build ({@link IDialog}): plain alert dialogs.
 */
public class SuppliedComponent implements IDialog {
    @Override
    public Dialog showDeleteDialog(Context context, DeleteDialogType type, int count, String title, String message,
            String confirmText, DialogInterface.OnClickListener onConfirm, String cancelText) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText, onConfirm)
                .setNegativeButton(cancelText, (d, which) -> d.dismiss())
                .create();
        dialog.show();
        return dialog;
    }
}
