/*
 * Runs a cloud sync as an installer step. checkAndSync either starts the upload or shows a notice,
 * startUpload launches an UploadTask, and toUI takes the task's results and moves the state. When
 * the state reaches 28 or 29, the instance posts itself to the handler. run then shows a success
 * dialog or the server's message as a toast and resets the state to -1.
 */
package com.baidu;

import android.content.Context;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.installer.AbsInstaller;
import com.baidu.input_vivo.R;

public class CloudSyncInstaller extends AbsInstaller {
    public int cloudVersion;
    public int localVersion;
    public DataFileUploader syncTask;
    public UploadTask uploadTask;
    /** The server's message from the last reply, shown as a toast. */
    public String message;

    public CloudSyncInstaller(Context context) {
        super(context);
        this.cloudVersion = 0;
        this.localVersion = 0;
    }

    /**
     * For result 31 (the tag given to UploadTask), a "T" answer starts a DataFileUploader with the
     * same versions; any other answer stores strArr[1] as the message and sets state 29. Result 32
     * sets state 28.
     */
    @Override
    public final void toUI(int i, String[] strArr) {
        AppMethodBeat.i(140392);
        if (i == 31) {
            if ("T".equals(strArr[0])) {
                this.syncTask = new DataFileUploader(this, this.cloudVersion, this.localVersion);
                this.syncTask.upload();
            } else {
                this.state = 29;
                this.message = strArr[1];
            }
        } else if (i == 32) {
            this.state = 28;
        }
        if (this.state == 28 || this.state == 29) {
            this.handler.post(this);
        }
        AppMethodBeat.o(140392);
    }

    public final void startUpload() {
        AppMethodBeat.i(140390);
        this.cloudVersion = ImeGlobal.getCacheManager().getCloudVersion();
        this.localVersion = ImeGlobal.getCacheManager().getLocalVersion();
        this.state = 41;
        showProgress(ResourceStrings.infos[51], ResourceStrings.getSymbolLabel((byte) 21));
        this.uploadTask = new UploadTask(this, (byte) 31, this.cloudVersion, this.localVersion);
        this.uploadTask.start();
        AppMethodBeat.o(140390);
    }

    /** The settings' cloud backup starts the sync here. */
    @Override
    public boolean install(int requestId) {
        checkAndSync();
        return false;
    }

    /**
     * Refreshes the network info first; a positive AppConfig3.lockState leads to the upload,
     * otherwise the state becomes 1 and a notice dialog is shown.
     */
    public void checkAndSync() {
        AppMethodBeat.i(140389);
        NetworkUtil.updateNetworkInfo(this.context);
        if (AppConfig3.lockState > 0) {
            startUpload();
        } else {
            this.state = 1;
            showDialog(ResourceStrings.infos[57], 0, 0, R.string.bt_i_kown);
        }
        AppMethodBeat.o(140389);
    }

    /**
     * Does nothing once running is false; states other than 28 and 29 fall through to the base
     * run.
     */
    @Override
    public void run() {
        AppMethodBeat.i(140391);
        if (!this.running) {
            AppMethodBeat.o(140391);
            return;
        }
        byte b = this.state;
        if (b == 28) {
            hideProgress(true);
            this.state = (byte) -1;
            showDialog((byte) 51, this.context.getString(R.string.cloud_sync_success), 0, 0, R.string.bt_confirm);
        } else if (b != 29) {
            super.run();
        } else {
            hideProgress(true);
            this.state = (byte) -1;
            ToastUtil.showText(this.context, this.message, Toast.LENGTH_SHORT);
        }
        AppMethodBeat.o(140391);
    }
}
