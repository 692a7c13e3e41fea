package com.baidu;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A confirm dialog shown over a view of the keyboard (it takes the view's window token): a
 * message with a cancel and a confirm button, each told to the callback.
 */
public class ConfirmDialog2 {
    /** Told which button closed the dialog. */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public final Context context;
    public final Callback callback;
    public int cancelText;
    public int confirmText;
    public int messageText;
    public AlertDialog dialog;

    public ConfirmDialog2(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** The string resources of the cancel button, the confirm button and the message. */
    public void setTexts(int cancelText, int confirmText, int messageText) {
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.messageText = messageText;
        dialog = null;
    }

    /** show true shows the dialog over anchor's window; false closes it. */
    public void show(View anchor, boolean show) {
        if (!show) {
            dismiss();
            return;
        }
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (messageText != 0) {
                builder.setMessage(messageText);
            }
            if (confirmText != 0) {
                builder.setPositiveButton(confirmText, (d, which) -> {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                });
            }
            if (cancelText != 0) {
                builder.setNegativeButton(cancelText, (d, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                });
            }
            dialog = builder.create();
        }
        Window window = dialog.getWindow();
        if (window != null && anchor != null && anchor.getWindowToken() != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.token = anchor.getWindowToken();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            window.setAttributes(params);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
