package com.baidu.input.emotion.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.baidu.EmojiManagerView;
import com.baidu.input_vivo.R;

/**
 * The AI style's dialog that asks whether the picked items are to be removed.
 */
public class DelDialog extends AlertDialog {

    public DelDialog(Context context, int count, EmojiManagerView.DeleteCallback callback) {
        super(context);
        setMessage(context.getString(R.string.ar_emoji_delete_confirm, count));
        setButton(BUTTON_POSITIVE, context.getString(R.string.bt_delete), (dialog, which) -> callback.onConfirmDelete());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.bt_cancel), (dialog, which) -> callback.onCancel());
    }
}
