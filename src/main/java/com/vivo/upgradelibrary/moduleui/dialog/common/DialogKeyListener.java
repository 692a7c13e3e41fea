/*
 * Intercepts the back key on the upgrade dialog. A back release is either swallowed or turned into
 * a click on the dialog's right button, depending on the dialog's backKeyUsed flag.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.vivostyledialog.widget.StyleTarget;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final DialogViewUtils dialog;

    public DialogKeyListener(DialogViewUtils dialogViewUtils) {
        AppMethodBeat.i(105831);
        this.dialog = dialogViewUtils;
        AppMethodBeat.o(105831);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        AppMethodBeat.i(105843);
        // Only a first, non-repeated back release counts. Key-down events, repeats and other keys
        // all fall through and return false.
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getRepeatCount() == 0) {
            Logger2.debug("BaseDialog", "OnKeyBackListener");
            // When back is not in use, returning true consumes the release. The dialog's own back
            // handling then never sees it, and the dialog stays open.
            if (!this.dialog.backKeyUsed) {
                Logger2.debug("BaseDialog", "mBackKeyUsed is " + this.dialog.backKeyUsed);
                AppMethodBeat.o(105843);
                return true;
            }
            StyleTarget styleTarget = this.dialog.rightButton;
            if (styleTarget != null) {
                // This clicks the right button but still returns false, so the dialog's normal
                // back handling also runs afterwards.
                styleTarget.getView().performClick();
            }
        }
        AppMethodBeat.o(105843);
        return false;
    }
}
