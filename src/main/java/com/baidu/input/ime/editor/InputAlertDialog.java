/*
 * Wraps the platform AlertDialog with setters that take string resource ids for the message and
 * the positive and negative buttons. It also posts visibility notices to the shared EngineProvider
 * engine.
 */
package com.baidu.input.ime.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.DialogMessage;
import com.baidu.EngineProvider;

/**
 * Announces its visibility on the event engine under "InputAlertDialogMessage". It posts true before
 * showing and false after dismissing, so listeners see the state wrap the window's lifetime.
 */
public class InputAlertDialog extends AlertDialog {
    public InputAlertDialog(Context context) {
        super(context);
    }

    public InputAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public InputAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Resolves a string resource through the dialog's own context. Each id-based setter passes the
     * result to the matching string-based AlertDialog call.
     */
    private String getTextByRedId(int id) {
        return getContext().getString(id);
    }

    public void setMessage(int id) {
        setMessage(getTextByRedId(id));
    }

    public void setPositiveButton(int id, OnClickListener listener) {
        setButton(DialogInterface.BUTTON_POSITIVE, getTextByRedId(id), listener);
    }

    public void setNegativeButton(int id, OnClickListener listener) {
        setButton(DialogInterface.BUTTON_NEGATIVE, getTextByRedId(id), listener);
    }

    @Override
    public void show() {
        DialogMessage dialogMessage = new DialogMessage(true);
        EngineProvider.getInstance().post("InputAlertDialogMessage", dialogMessage);
        super.show();
    }

    @Override
    public void dismiss() {
        // The false notice is posted on every call, including a dismiss of a dialog that was never
        // shown.
        super.dismiss();
        DialogMessage dialogMessage = new DialogMessage(false);
        EngineProvider.getInstance().post("InputAlertDialogMessage", dialogMessage);
    }
}
