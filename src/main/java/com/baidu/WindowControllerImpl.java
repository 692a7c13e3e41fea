package com.baidu;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** The keyboard's window as a plugin sees it: its place, its state, dialogs and messages over it. */
public class WindowControllerImpl implements PluginUiContract.WindowController {
    private int flags;

    private static View window() {
        return ImeGlobal.imeService == null ? null : ImeGlobal.imeService.getKeymapViewManager().getContainer();
    }

    @Override
    public Rect getWindowRect() {
        Rect rect = new Rect();
        View window = window();
        if (window != null) {
            window.getGlobalVisibleRect(rect);
        }
        return rect;
    }

    @Override
    public void setFlag(int flag, boolean enabled) {
        flags = enabled ? flags | flag : flags & ~flag;
    }

    /** Shows the dialog over the keyboard, attached to the keyboard's window. */
    @Override
    public void showDialog(Dialog dialog) {
        View anchor = window();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null && anchor != null && anchor.getWindowToken() != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.token = anchor.getWindowToken();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            dialogWindow.setAttributes(params);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        dialog.show();
    }

    /** Shows the message to the user; a long message stays longer. */
    @Override
    public void showMessage(String message, boolean longer) {
        ToastUtil.showText(AppConfig3.getApplication(), message,
                longer ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT);
    }

    /** Hides the keyboard. */
    @Override
    public void dismiss() {
        if (ImeGlobal.imeService != null) {
            ImeGlobal.imeService.hideSoft(true);
        }
    }

    @Override
    public boolean isFullscreen() {
        return ImeGlobal.imeService != null && ImeGlobal.imeService.isFullscreenMode();
    }

    @Override
    public boolean isFloating() {
        return ImeGlobal.floatMode > 0;
    }

    @Override
    public boolean isShowing() {
        return ImeGlobal.isInputViewShown();
    }

    @Override
    public boolean isNightMode() {
        return SkinColors.isNightMode();
    }
}
