/*
 * Closes the normalization failure dialog and calls startNormalize again. That either relaunches
 * the login intent under request code 101 or, when no intent can be built, passes the payment
 * through to the callback.
 */
package com.baidu;

import android.app.Dialog;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class NormalizeRetryListener implements CommonDialog.OnButtonClickListener {

    public final NormalizeRetryButton button;

    public NormalizeRetryListener(NormalizeRetryButton normalizeRetryButton) {
        this.button = normalizeRetryButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        AppMethodBeat.i(438);
        dialog.dismiss();
        this.button.manager.startNormalize(this.button.activity);
        AppMethodBeat.o(438);
    }
}
