/*
 * Dismisses the re-login dialog and passes the stored activity to finishPayment, which reports the
 * failure and finishes that activity if it is not already finishing.
 */
package com.baidu;

import android.app.Dialog;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class ReLoginDismissListener implements CommonDialog.OnButtonClickListener {

    public final ReLoginDismissButton button;

    public ReLoginDismissListener(ReLoginDismissButton button) {
        this.button = button;
    }

    @Override
    public void onClick(Dialog dialog) {
        AppMethodBeat.i(387);
        dialog.dismiss();
        this.button.manager.finishPayment(this.button.activity);
        AppMethodBeat.o(387);
    }
}
