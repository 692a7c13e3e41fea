/*
 * Dismisses the normalization failure dialog and calls finishPayment, which reports the auth
 * failure to PolyActivity and finishes the activity unless it is null or already finishing.
 */
package com.baidu;

import android.app.Dialog;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class NormalizeFailDismissListener implements CommonDialog.OnButtonClickListener {

    public final NormalizeFailDismissButton button;

    public NormalizeFailDismissListener(NormalizeFailDismissButton normalizeFailDismissButton) {
        this.button = normalizeFailDismissButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        AppMethodBeat.i(419);
        dialog.dismiss();
        this.button.manager.finishPayment(this.button.activity);
        AppMethodBeat.o(419);
    }
}
