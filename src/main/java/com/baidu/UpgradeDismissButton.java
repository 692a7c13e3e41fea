/*
 * Acknowledgement button on the upgrade dialog; it is always present and placed before the
 * optional feedback button. Its listener ends the payment, because the dialog appears only when no
 * login intent was available.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class UpgradeDismissButton extends CommonDialog.DialogButton {
    public final PayAuthManager manager;
    public final Activity activity;

    public UpgradeDismissButton(PayAuthManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public String getText() {

        return "我知道了";
    }

    @Override
    public CommonDialog.OnButtonClickListener getClickListener() {
        AppMethodBeat.i(522);
        UpgradeDismissListener upgradeDismissListener = new UpgradeDismissListener(this);
        AppMethodBeat.o(522);
        return upgradeDismissListener;
    }
}
