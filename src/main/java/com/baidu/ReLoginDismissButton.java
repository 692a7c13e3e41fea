/*
 * Acknowledgement button placed first on the re-login dialog. Its listener closes the dialog and
 * ends the payment, so choosing it gives up the auth step rather than retrying login.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class ReLoginDismissButton extends CommonDialog.DialogButton {

    public final PayAuthManager manager;

    public final Activity activity;

    public ReLoginDismissButton(PayAuthManager payAuthManager, Activity activity) {
        this.manager = payAuthManager;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "我知道了";
    }

    @Override
    public CommonDialog.OnButtonClickListener getClickListener() {
        AppMethodBeat.i(397);
        ReLoginDismissListener reLoginDismissListener = new ReLoginDismissListener(this);
        AppMethodBeat.o(397);
        return reLoginDismissListener;
    }
}
