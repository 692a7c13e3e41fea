package com.baidu.input.ime.voicerecognize.customize;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.baidu.PopupFactory;

/**
 * The voice settings' drop-down: a dialog holding the settings view, shown at the given gravity
 * (0 for the window's own) in the given window style (4 dims what is behind it). Leaving it saves
 * the settings (isSelectable); it has no buttons of its own.
 */
public class LanguageSettingDialog implements PopupFactory.ContextMenuPopup {
    private final Dialog dialog;

    public LanguageSettingDialog(Context context, View contentView, int gravity, int style,
                                 DialogInterface.OnClickListener listener) {
        dialog = new Dialog(context);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            if (gravity != Gravity.NO_GRAVITY) {
                window.setGravity(gravity);
            }
            if ((style & 4) == 0) {
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        if (listener != null) {
            dialog.setOnCancelListener(d -> listener.onClick(d, DialogInterface.BUTTON_NEGATIVE));
        }
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setNegativeListener(DialogInterface.OnClickListener onClickListener) {
    }

    @Override
    public void setPositiveListener(DialogInterface.OnClickListener onClickListener) {
    }
}
