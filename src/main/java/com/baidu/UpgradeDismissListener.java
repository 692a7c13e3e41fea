/*
 * Closes the upgrade dialog and calls finishPayment, so the payment is reported as failed and the
 * activity is finished. Unlike the feedback listener, it opens no page first.
 */
package com.baidu;

import android.app.Dialog;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class UpgradeDismissListener implements CommonDialog.OnButtonClickListener {
    public final UpgradeDismissButton button;

    public UpgradeDismissListener(UpgradeDismissButton upgradeDismissButton) {
        this.button = upgradeDismissButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        AppMethodBeat.i(512);
        dialog.dismiss();
        this.button.manager.finishPayment(this.button.activity);
        AppMethodBeat.o(512);
    }
}
