package com.baidu;

import android.app.Dialog;
import android.os.IBinder;
import android.view.Window;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeService;

/**
 * What the keyboard's own editors (the translate and search boxes, whose connections commit into
 * a view of the keyboard rather than into the app) ask of the input method: the app's editor
 * behind them, the clipboard, whether the keyboard takes input now, the composing state of the
 * inner editor, the translate switch, and a dialog shown over the keyboard window.
 */
public final class InputManager2 {
    private static volatile InputManager2 instance;

    /** Whether the keyboard takes input now (kept across translate mode by TranslateManager2). */
    private boolean enabled = true;
    /** The inner editor holds composing text. */
    private boolean composing;
    /** Translate mode is on. */
    private boolean translateOpen;
    /** The last text committed into the inner editor. */
    private CharSequence lastCommitted;
    /** The dialog shown by {@link #showDialog(Dialog)}, until it is dismissed. */
    private Dialog dialog;

    private InputManager2() {
    }

    public static InputManager2 getInstance() {
        if (instance == null) {
            synchronized (InputManager2.class) {
                if (instance == null) {
                    instance = new InputManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Text committed into the inner editor: it is kept as the last commit, and ends composing
     * there.
     */
    public void commitText(CharSequence text, int newCursorPosition) {
        lastCommitted = text;
        composing = false;
    }

    /** The text on the clipboard, or null. */
    public CharSequence getClipboardText() {
        return ClipboardUtils.getClipboardText(AppConfig3.getApplication());
    }

    /** The connection to the app's editor behind the keyboard, or null without one. */
    public InputConnection getInputProxy() {
        ImeService service = ImeGlobal.imeService;
        return service == null ? null : service.getCurrentInputConnection();
    }

    /** The inner editor starts (true) or ends (false) holding composing text. */
    public void setComposingState(boolean composing) {
        this.composing = composing;
    }

    /**
     * Translate mode was switched ({@code peituCloseTranslateOpen}: it was opened again after the
     * picture panel closed it). Leaving it ends composing in the inner editor.
     */
    public void onTranslateChanged(boolean open, boolean peituCloseTranslateOpen) {
        translateOpen = open;
        if (!open) {
            composing = false;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Shows the dialog over the keyboard window (attached to its token), replacing and dismissing
     * one shown earlier.
     */
    public void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        dismissDialog();
        this.dialog = dialog;
        IBinder token = null;
        ImeService service = ImeGlobal.imeService;
        if (service != null && service.getWindow() != null) {
            Window window = service.getWindow().getWindow();
            if (window != null) {
                token = window.getAttributes().token;
            }
        }
        AppConfig3.showDialog(dialog, token);
    }

    /** Dismisses the dialog of {@link #showDialog(Dialog)} if it is still showing. */
    public void dismissDialog() {
        Dialog shown = dialog;
        dialog = null;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }
}
