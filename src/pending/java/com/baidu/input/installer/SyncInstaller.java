/*
 * Runs a cloud sync as a state machine on top of AbsInstaller. trySync checks the network and
 * calls startSync, which shows progress and starts an InstallTask with request 31. handleResponse
 * receives the replies: a 31 answer of "T" starts a SyncTask, any other 31 answer records state 29
 * with the error text, and reply 32 sets state 28. run then turns state 28 into a success dialog
 * and state 29 into an error toast, and hands every other state to the base class.
 */
package com.baidu.input.installer;

import android.content.Context;

import com.baidu.AppCore;
import com.baidu.AppContext;
import com.baidu.AppUtil;
import com.baidu.InstallTask;
import com.baidu.ProcessInitializer;
import com.baidu.SyncTask;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.utils.ToastUtil;
import com.baidu.input_vivo.R;

public class SyncInstaller extends AbsInstaller {
    public SyncTask syncTask;
    public InstallTask installTask;
    public int serverId = 0;
    public int clientId = 0;

    public SyncInstaller(Context context) {
        super(context);
    }

    /**
     * A failed 31 reply needs at least two entries in strArr, because the second one becomes the
     * message run shows. Replies other than 31 and 32 change nothing.
     */
    @Override // com.baidu.input.installer.AbsInstaller
    public final void handleResponse(int i, String[] strArr) {
        AppMethodBeat.i(130124);
        if (i != 31) {
            if (i == 32) {
                this.state = (byte) 28;
            }
        } else if ("T".equals(strArr[0])) {
            this.syncTask = new SyncTask(this, this.clientId, this.serverId);
            this.syncTask.start();
        } else {
            this.state = (byte) 29;
            this.errorMessage = strArr[1];
        }
        AppMethodBeat.o(130124);
    }

    public final void startSync() {
        AppMethodBeat.i(130122);
        this.clientId = AppCore.getSettings().getClientId();
        this.serverId = AppCore.getSettings().getServerId();
        this.state = (byte) 41;
        showProgress(this.messages[51], ProcessInitializer.getStepValue((byte) 21));
        this.installTask = new InstallTask(this, (byte) 31, this.clientId, this.serverId);
        this.installTask.start();
        AppMethodBeat.o(130122);
    }

    public void trySync() {
        AppMethodBeat.i(130121);
        AppUtil.ensureInit(this.context);
        if (AppContext.networkState > 0) {
            startSync();
        } else {
            this.state = (byte) 1;
            showAlert(this.messages[57], 0, 0, R.string.bt_i_kown);
        }
        AppMethodBeat.o(130121);
    }

    @Override // com.baidu.input.installer.AbsInstaller
    public void run() {
        AppMethodBeat.i(130123);
        // Nothing runs while the installer is inactive. Resetting state to -1 after handling 28 or
        // 29 sends a later run to the base class instead of repeating the dialog or toast.
        if (!this.active) {
            AppMethodBeat.o(130123);
            return;
        }
        switch (this.state) {
            case 28:
                closeProgress(true);
                this.state = -1;
                showDialog((byte) 51, this.context.getString(R.string.cloud_sync_success), 0, 0, R.string.bt_confirm);
                break;
            case 29:
                closeProgress(true);
                this.state = -1;
                ToastUtil.showText(this.context, this.errorMessage, 0);
                break;
            default:
                super.run();
                break;
        }
        AppMethodBeat.o(130123);
    }
}
