/*
 * Retry button on the bind-phone failure dialog, labelled to rebind. Its listener sends the user
 * back into the bind-phone flow on the same activity, so any further result comes back through
 * PayAuthManager.onActivityResult.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class BindPhoneRetryButton extends CommonDialog.DialogButton {

    public final PayAuthManager manager;
    public final Activity activity;

    public BindPhoneRetryButton(PayAuthManager payAuthManager, Activity activity) {
        this.manager = payAuthManager;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "重新绑定";
    }

    @Override
    public CommonDialog.OnButtonClickListener getClickListener() {
        AppMethodBeat.i(501);
        BindPhoneRetryListener bindPhoneRetryListener = new BindPhoneRetryListener(this);
        AppMethodBeat.o(501);
        return bindPhoneRetryListener;
    }
}
