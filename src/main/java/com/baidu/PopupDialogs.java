package com.baidu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

/**
 * The confirm tips that panels show over the keyboard (a locked sticker, say): one at a time, with
 * a confirm and a cancel button, closed when the panel goes away.
 */
public final class PopupDialogs {
    /** Hears which button closed the tip. */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    private static Dialog current;

    private PopupDialogs() {
    }

    /** Shows the message as a tip; a tip already open is closed first. */
    public static synchronized void show(String message, DialogCallback callback, Context context) {
        dismiss();
        if (context == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .create();
        current = dialog;
        // Attached to the input method's window when one runs.
        VoiceGlobal.getDialogHost().show(dialog);
    }

    /** Closes the tip that is open, if any. */
    public static synchronized void dismiss() {
        Dialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Same as {@link #dismiss()}: there is never more than one tip. */
    public static void dismissAll() {
        dismiss();
    }

    /** The panel that showed tips goes away: the tip is closed and forgotten. */
    public static void release() {
        dismiss();
    }
}
