/*
 * Closes the re-login dialog and starts login again. A result code of 200 then notifies the
 * callback, while any other failure shows this dialog once more.
 */
package com.baidu;

import android.app.Dialog;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.CommonDialog;

public class ReLoginListener implements CommonDialog.OnButtonClickListener {
    public final ReLoginButton button;

    public ReLoginListener(ReLoginButton reLoginButton) {
        this.button = reLoginButton;
    }

    @Override
    public void onClick(Dialog dialog) {
        AppMethodBeat.i(406);
        dialog.dismiss();
        this.button.manager.startLogin(this.button.activity);
        AppMethodBeat.o(406);
    }
}
