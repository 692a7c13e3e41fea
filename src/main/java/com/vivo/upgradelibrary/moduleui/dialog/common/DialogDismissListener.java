/*
 * Decides what happens when the upgrade dialog is dismissed, based on whether the dialog activity
 * is still active and on the dialog's finishActivity flag. If finishing is wanted, it first tries
 * the right button's own click path and falls back to finishing the activity directly.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.content.DialogInterface;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.StyleTarget;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogViewUtils dialog;

    public DialogDismissListener(DialogViewUtils dialogViewUtils) {
        AppMethodBeat.i(110525);
        this.dialog = dialogViewUtils;
        AppMethodBeat.o(110525);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppMethodBeat.i(110532);
        Logger2.debug("BaseDialog", "OnDialogDismissListener");
        // Nothing happens if the activity is inactive, or if it is active but finishActivity is
        // false. Those two cases differ only in what gets logged.
        if (VivoUpgradeActivityDialog.isActive() && !this.dialog.finishActivity) {
            Logger2.debug("BaseDialog", "OnDialogDismissListener no finish activity");
        } else if (VivoUpgradeActivityDialog.isActive()) {
            Logger2.debug("BaseDialog", "OnDialogDismissListener finish activity");
            StyleTarget styleTarget = this.dialog.rightButton;
            if (styleTarget != null) {
                // This reaches this point only when the activity is active and finishActivity is
                // true. Clicking the right button's view runs whatever handler that button has,
                // instead of finishing the activity here.
                styleTarget.getView().performClick();
            } else {
                Logger2.debug("BaseDialog", "OnDialogDismissListener finish");
                // There is no right button, so the activity is finished directly. getActivity can
                // still return null even though isActive passed, so it is checked again.
                VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
                if (activity != null) {
                    activity.innerFinishActivity();
                }
            }
        }
        AppMethodBeat.o(110532);
    }
}
