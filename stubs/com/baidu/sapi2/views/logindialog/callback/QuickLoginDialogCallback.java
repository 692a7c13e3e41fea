/*
 * Stand-in for com.baidu.sapi2.views.logindialog.callback.QuickLoginDialogCallback of Baidu's
 * passport (sign-in) SDK, which is not available. Without the SDK the dialog never shows: it
 * fails and is dismissed at once.
 */
package com.baidu.sapi2.views.logindialog.callback;

import com.baidu.sapi2.views.logindialog.bean.QuickLoginResult;

/** Stand-in: answer of the quick sign-in dialog. */
public abstract class QuickLoginDialogCallback {
    public abstract void onLoginSuccess(QuickLoginResult result);

    public abstract void onLoginFailure(QuickLoginResult result);

    /** The dialog was closed; the base does nothing. */
    public void onDismiss() {
    }
}
