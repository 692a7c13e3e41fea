/*
 * Loads contacts with a ContactLoadTask and reports the outcome in a dialog. loadContactInfo sets
 * a status and starts the task as step 1. setStepResult turns the reported value into state 26
 * when positive or 27 otherwise, and run shows the matching message with a single button whose
 * listener is this installer. Any other state goes to the base run.
 */
package com.baidu.input.installer;

import android.app.Activity;
import android.content.Context;

import com.baidu.AppCore;
import com.baidu.ContactLoadTask;
import com.baidu.ProcessInitializer;
import com.baidu.TextFormatter;
import com.baidu.input.dialog.compose.ComposeDialogBuilder;
import com.baidu.input_vivo.R;

public class ContactInstaller extends AbsInstaller {
    public ContactInstaller(Context context) {
        super(context);
    }

    @Override
    public void setStepResult(int step, int value) {
        // Results for other steps are ignored and leave state unchanged.
        if (step == 1) {
            if (value > 0)
                state = 26;
            else
                state = 27;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // When the context is an Activity, the default transition is replaced with the float-right
        // animations.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.float_right_in,
                    R.anim.float_right_out);
    }

    public void loadContactInfo() {
        setStatus((byte) 51, ProcessInitializer.getText((byte) 21));
        loadTask = new ContactLoadTask(this, (byte) 1, this.context, true);
        loadTask.start();
    }

    @Override
    public void run() {
        if (!running)
            return;
        String str;
        switch (state) {
            case 26:
                setBusy(true);
                // Moving to state 1 means a later run takes the default branch instead of showing
                // this dialog again.
                state = 1;
                str = messages[60];
                ComposeDialogBuilder builderSuccess = new ComposeDialogBuilder(context,
                        -1).setDescription(
                        TextFormatter.format(str)).setPositiveButton(R.string.bt_i_kown,
                        this);
                // The dialog is only shown when the context is an Activity that is not destroyed.
                // Otherwise the state still becomes 1 and nothing is shown.
                if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                    AppCore.showDialog(builderSuccess.create());
                }
                break;
            case 27:
                setBusy(true);
                state = 1;
                str = messages[61];
                ComposeDialogBuilder builderFail = new ComposeDialogBuilder(context,
                        -1).setDescription(
                        TextFormatter.format(str)).setPositiveButton(R.string.bt_i_kown,
                        this);
                if (context instanceof Activity && !((Activity) context).isDestroyed()) {
                    AppCore.showDialog(builderFail.create());
                }
                break;
            default:
                super.run();
        }
    }
}
