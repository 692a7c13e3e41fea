/*
 * Click handler for the bind-phone failure acknowledgement. It closes the dialog, then reports the
 * payment as failed through the button's manager, which also finishes the activity if it is still
 * open.
 */
package com.baidu;

import android.app.Dialog;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class BindPhoneFailDismissListener implements CommonDialog.OnButtonClickListener {

    public final BindPhoneFailDismissButton button;

    public BindPhoneFailDismissListener(BindPhoneFailDismissButton bindPhoneFailDismissButton) {
        this.button = bindPhoneFailDismissButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        AppMethodBeat.i(464);
        dialog.dismiss();
        this.button.manager.finishPayment(this.button.activity);
        AppMethodBeat.o(464);
    }
}
