/*
 * Reads the cache manager's meta version and item count and passes them to a DataFileUploader,
 * with this command as its UI callback. toUI counts down the single task whatever result it
 * receives. Option 1882 is cleared as soon as the upload is started.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.DataFileUploader;
import com.baidu.ImeGlobal;
import com.baidu.UiCallback;
import com.baidu.Logger;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SyncDnUpdateCommand extends BaseUpdateCommand implements UiCallback {

    public SyncDnUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(141724);
        int dicState = ImeGlobal.getCacheManager().getMetaVersion();
        int dictType = ImeGlobal.getCacheManager().getItemCount();
        DataFileUploader task = new DataFileUploader(this, dicState, dictType);
        task.upload();
        // The option is cleared right after upload() is called, not in toUI, so it is off even if
        // the upload later fails.
        ImeGlobal.abTestConfig.setBoolOption(1882, false);
        AppMethodBeat.o(141724);
    }

    @Override
    public final void toUI(int res, String[] values) {
        AppMethodBeat.i(141725);
        Logger.info("UpdateCommand", "UpdateCommand" + SyncDnUpdateCommand.class.getSimpleName() + " " +
                "finish");
        countDownTask();
        AppMethodBeat.o(141725);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
