/*
 * Retry button on the normalization failure dialog. Its text is the same rebind label as the
 * bind-phone retry, but its listener restarts the normalization flow, whose result comes back with
 * cmd "normalize".
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class NormalizeRetryButton extends CommonDialog.DialogButton {

    public final PayAuthManager manager;
    public final Activity activity;

    public NormalizeRetryButton(PayAuthManager payAuthManager, Activity activity) {
        this.manager = payAuthManager;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "重新绑定";
    }

    @Override
    public CommonDialog.OnButtonClickListener getClickListener() {
        AppMethodBeat.i(450);
        NormalizeRetryListener normalizeRetryListener = new NormalizeRetryListener(this);
        AppMethodBeat.o(450);
        return normalizeRetryListener;
    }
}
