package com.baidu.input.shop.customizer.api;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The shop's dialogs as one build of the shop draws them; the "my skins / fonts / emoticons"
 * screens ask it to confirm a deletion.
 */
public interface IDialog {
    /** What is being deleted. */
    enum DeleteDialogType {
        Skin,
        Font,
        Emotion,
        Pack
    }

    /**
     * Asks to confirm deleting count items of type: title and message, a confirm button that runs
     * onConfirm, and a cancel button that only closes the dialog. Returns the dialog shown.
     */
    Dialog showDeleteDialog(Context context, DeleteDialogType type, int count, String title, String message,
            String confirmText, DialogInterface.OnClickListener onConfirm, String cancelText);
}
