package com.baidu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.baidu.input_vivo.R;

/**
 * Asks whether the items picked in the AR emoji manager are to be removed; the answer goes to the
 * {@link EmojiManagerView.DeleteCallback}.
 */
public class SimpleDialogBuilder {
    public final Context context;
    public final int count;
    public final EmojiManagerView.DeleteCallback callback;

    public SimpleDialogBuilder(Context context, int count, EmojiManagerView.DeleteCallback callback) {
        this.context = context;
        this.count = count;
        this.callback = callback;
    }

    public Dialog build() {
        return new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.ar_emoji_delete_confirm, count))
                .setPositiveButton(R.string.bt_delete, (dialog, which) -> callback.onConfirmDelete())
                .setNegativeButton(R.string.bt_cancel, (dialog, which) -> callback.onCancel())
                .create();
    }
}
