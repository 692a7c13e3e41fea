/*
 * Acknowledgement button for the normalization failure dialog. The listener it returns closes the
 * dialog and ends the payment through the stored manager on the stored activity, as the bind-phone
 * and re-login dismiss buttons do.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class NormalizeFailDismissButton extends CommonDialog.DialogButton {

    public final PayAuthManager manager;

    public final Activity activity;

    public NormalizeFailDismissButton(PayAuthManager payAuthManager, Activity activity) {
        this.manager = payAuthManager;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "我知道了";
    }

    @Override
    public CommonDialog.OnButtonClickListener getClickListener() {
        AppMethodBeat.i(427);
        NormalizeFailDismissListener normalizeFailDismissListener = new NormalizeFailDismissListener(this);
        AppMethodBeat.o(427);
        return normalizeFailDismissListener;
    }
}
