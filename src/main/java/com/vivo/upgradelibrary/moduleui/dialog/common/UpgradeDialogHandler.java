/*
 * Handler that runs upgrade-dialog commands on the looper it is given, chosen by Message.what.
 * Codes 0, 3 and 6 start, recover or refresh the dialog activity. Codes 1 and 5 dismiss or show
 * the dialog held by DialogManager, 2 finishes the activity, and 4 passes arg1 as progress into
 * the dialog. Each branch acts through static state of DialogManager and the dialog activity
 * rather than the stored manager instance. Unknown codes do nothing.
 */
package com.vivo.upgradelibrary.moduleui.dialog.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.upmode.appdialog.VivoUpgradeActivityDialog;
import com.vivo.upgradelibrary.vivostyledialog.widget.DialogContentView;

public final class UpgradeDialogHandler extends Handler {
    public final DialogManager dialogManager;

    public UpgradeDialogHandler(DialogManager dialogManager, Looper looper) {
        super(looper);

        this.dialogManager = dialogManager;
        AppMethodBeat.i(109619);
        AppMethodBeat.o(109619);

    }

    @Override
    public final void handleMessage(Message message) {
        AppMethodBeat.i(109668);
        super.handleMessage(message);
        switch (message.what) {
            // Start: an active activity is refreshed, or nothing happens when no instance is
            // registered. Otherwise the activity is marked usable and launched with false, unlike
            // the true passed by recovery in case 3.
            case 0: {
                DialogManager manager = this.dialogManager;
                manager.getClass();
                Logger2.info("UpgradeDialogManager", "handleStart ");
                VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
                if (VivoUpgradeActivityDialog.isActive()) {
                    if (activity == null) {
                        Logger2.info("UpgradeDialogManager", "handleUpdate Activity  return");
                        break;
                    } else {
                        Logger2.info("UpgradeDialogManager", "updateDialog");
                        activity.updateDialog();
                        break;
                    }
                } else {
                    VivoUpgradeActivityDialog.setsActivityIsOk(true);
                    DialogManager.startDialogActivity(false);
                    break;
                }
            }
            // Dismiss: does nothing when DialogManager holds no dialog.
            case 1: {
                DialogManager manager = this.dialogManager;
                manager.getClass();
                if (DialogManager.getDialog() != null) {
                    DialogManager.getDialog().dismissDialog();
                }
                break;
            }
            // Finish: closes the current activity through innerFinishActivity, or only logs when
            // none is registered.
            case 2: {
                DialogManager manager = this.dialogManager;
                manager.getClass();
                Logger2.info("UpgradeDialogManager", "handleFinishActivity");
                VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
                if (activity == null) {
                    Logger2.info("UpgradeDialogManager", "handleFinishActivity activity is null");
                    break;
                } else {
                    Logger2.info("UpgradeDialogManager", "handleFinishActivity finish activity");
                    activity.innerFinishActivity();
                    break;
                }
            }
            // Recover: launches the activity with true only when none is registered, so a repeated
            // recover message does not open a second one.
            case 3: {
                DialogManager manager = this.dialogManager;
                manager.getClass();
                Logger2.info("UpgradeDialogManager", "handleRecoveryActivity");
                if (VivoUpgradeActivityDialog.getActivity() != null) {
                    Logger2.info("UpgradeDialogManager", "handleRecoveryActivity getActivity is not null");
                    break;
                } else {
                    DialogManager.startDialogActivity(true);
                    break;
                }
            }
            // Progress: arg1 carries the value, so a message with arg1 45 calls
            // updateProgress(45). The held dialog is cast to DialogViewUtils, so any other dialog
            // type throws ClassCastException. Nothing happens until its content view exists.
            case 4: {
                DialogManager manager = this.dialogManager;
                int i = message.arg1;
                manager.getClass();
                if (DialogManager.getDialog() != null) {
                    DialogViewUtils dialogView = (DialogViewUtils) DialogManager.getDialog();
                    DialogContentView contentView = dialogView.dialogContentView;
                    if (contentView != null) {
                        dialogView.updateProgress(i);
                    }
                }
                break;
            }
            // Show: displays the held dialog when there is one.
            case 5: {
                DialogManager manager = this.dialogManager;
                manager.getClass();
                if (DialogManager.getDialog() != null) {
                    DialogManager.getDialog().showDialog();
                }
                break;
            }
            // Refresh: like case 0, but it never launches the activity when that is not active.
            case 6: {
                DialogManager manager = this.dialogManager;
                manager.getClass();
                Logger2.info("UpgradeDialogManager", "handleUpdate ");
                VivoUpgradeActivityDialog activity = VivoUpgradeActivityDialog.getActivity();
                if (VivoUpgradeActivityDialog.isActive()) {
                    if (activity == null) {
                        Logger2.info("UpgradeDialogManager", "handleUpdate Activity  return");
                    } else {
                        Logger2.info("UpgradeDialogManager", "updateDialog");
                        activity.updateDialog();
                    }
                }
                break;
            }
            case 10: {
                if (message.getData() != null) {
                    DialogManager manager = this.dialogManager;
                    ((Boolean) message.obj).getClass();
                    manager.getClass();
                    if (DialogManager.getDialog() != null) {
                        DialogManager.getDialog().getClass();
                    }
                }
                break;
            }
            default:
                break;
        }
        AppMethodBeat.o(109668);
    }
}
