package com.baidu.input.ime.voicerecognize.customize;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.PopupFactory;

/**
 * The guide to the offline voice package: a title, a message and the buttons to download it or
 * not.
 */
public class OfflineGuideDialog implements PopupFactory.DialogWrapper {
    private final Dialog dialog;

    public OfflineGuideDialog(Context context, int titleRes, int messageRes,
                              DialogInterface.OnClickListener okCallback, DialogInterface.OnClickListener cancelCallback) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, okCallback)
                .setNegativeButton(android.R.string.cancel, cancelCallback)
                .create();
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }
}
