/*
 * Retry button on the re-login dialog, labelled to log in again. The listener it creates calls
 * startLogin, which may show the upgrade dialog instead when no login intent can be built.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class ReLoginButton extends CommonDialog.DialogButton {

    public final PayAuthManager manager;

    public final Activity activity;

    public ReLoginButton(PayAuthManager payAuthManager, Activity activity) {
        this.manager = payAuthManager;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "重新登录";
    }

    @Override
    public CommonDialog.OnButtonClickListener getClickListener() {
        AppMethodBeat.i(413);
        ReLoginListener reLoginListener = new ReLoginListener(this);
        AppMethodBeat.o(413);
        return reLoginListener;
    }
}
