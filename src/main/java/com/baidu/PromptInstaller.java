/*
 * Uploads contacts with a progress indicator and then shows the outcome in a dialog. install shows
 * the progress and starts a ContactUploadTask with this installer as its callback.
 * onInstallFinished turns the result into a state and posts this object to the handler. run then
 * dismisses the progress, shows the success or failure text, and resets the state to 1. close adds
 * a slide-out transition when the context is an Activity.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input_vivo.R;

public class PromptInstaller extends AbsInstaller {
    /** The contact upload started by {@link #install()}, or null before. */
    public ContactUploadTask task;

    public PromptInstaller(Context context) {
        super(context);
    }

    /**
     * Only request 1 is handled. A positive result selects state 26, and zero or a negative result
     * selects 27; run shows it on the main thread.
     */
    @Override
    public void onInstallFinished(int i, int i2) {
        if (i == 1) {
            if (i2 > 0) {
                this.state = 26;
            } else {
                this.state = 27;
            }
            this.handler.post(this);
        }
    }

    /** The settings' import of the contacts and the update screen's type 2 start the upload here. */
    @Override
    public boolean install(int requestId) {
        // The request id is not used, and the method always returns false after the upload starts.
        install();
        return false;
    }

    @Override
    public void close() {
        AppMethodBeat.i(138720);
        super.close();
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.float_right_in, R.anim.float_right_out);
        }
        AppMethodBeat.o(138720);
    }

    public void install() {
        AppMethodBeat.i(138717);
        showProgress((byte) 51, ResourceStrings.getSymbolLabel((byte) 21));
        // The task is given this installer, so its result comes back through onInstallFinished.
        this.task = new ContactUploadTask(this, (byte) 1, this.context, true);
        this.task.start2();
        AppMethodBeat.o(138717);
    }

    @Override
    public void run() {
        AppMethodBeat.i(138719);
        // Once the installer is no longer active, a posted result is dropped and no dialog is
        // shown.
        if (!this.active) {
            AppMethodBeat.o(138719);
            return;
        }
        switch (this.state) {
            case 26:
                dismissProgress(true);
                // The state is reset before the dialog is built, so a later run for this result
                // goes to the base class's default handling instead of showing the dialog again.
                this.state = 1;
                DialogBuilder dialogBuilder = new DialogBuilder(this.context, -1);
                dialogBuilder.setNeutralText(TextConverter.convert(ResourceStrings.infos[60]));
                dialogBuilder.setNegativeButton(R.string.bt_i_kown, this);
                // The dialog is shown only when the context is an Activity that has not been
                // destroyed; otherwise the result is silently dropped.
                if ((this.context instanceof Activity) && !((Activity) this.context).isDestroyed()) {
                    ImeGlobal.showDialogDefault(dialogBuilder.create());
                }
                break;
            case 27:
                dismissProgress(true);
                this.state = 1;
                DialogBuilder dialogBuilder2 = new DialogBuilder(this.context, -1);
                dialogBuilder2.setNeutralText(TextConverter.convert(ResourceStrings.infos[61]));
                dialogBuilder2.setNegativeButton(R.string.bt_i_kown, this);
                if ((this.context instanceof Activity) && !((Activity) this.context).isDestroyed()) {
                    ImeGlobal.showDialogDefault(dialogBuilder2.create());
                }
                break;
            default:
                // States other than 26 and 27 are handled by AbsInstaller.
                super.run();
                break;
        }
        AppMethodBeat.o(138719);
    }
}
