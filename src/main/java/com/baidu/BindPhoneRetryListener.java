/*
 * Closes the bind-phone failure dialog and restarts binding through the manager. If no login
 * intent can be built at that point, the manager instead passes the payment through with the
 * noRequirePhone flag set.
 */
package com.baidu;

import android.app.Dialog;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class BindPhoneRetryListener implements CommonDialog.OnButtonClickListener {

    public final BindPhoneRetryButton button;

    public BindPhoneRetryListener(BindPhoneRetryButton bindPhoneRetryButton) {
        this.button = bindPhoneRetryButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        AppMethodBeat.i(490);
        dialog.dismiss();
        this.button.manager.startBindPhone(this.button.activity);
        AppMethodBeat.o(490);
    }
}
