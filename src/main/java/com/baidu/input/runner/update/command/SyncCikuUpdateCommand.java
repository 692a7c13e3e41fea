/*
 * Records the check time in ImeGlobal.lastCheckTime and starts a CikuUpdateTask with the app
 * context. The task's size-change callback counts down the command's single task whatever type and
 * result it reports. SyncCikuUpdateCommandFactory reads lastCheckTime to allow at most one run a
 * day.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.CikuUpdateTask;
import com.baidu.ImeGlobal;
import com.baidu.Logger;
import com.baidu.SizeChangeListener2;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SyncCikuUpdateCommand extends BaseUpdateCommand {

    public SyncCikuUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(134171);
        Logger.info("UpdateCommand", "UpdateCommand" + SyncCikuUpdateCommand.class.getSimpleName() + " onExecute");
        // The time is stamped before the sync starts, so a sync that fails still holds off the
        // next one for the factory's 24-hour window.
        ImeGlobal.lastCheckTime = System.currentTimeMillis();
        startSync();
        AppMethodBeat.o(134171);
    }

    public final void startSync() {
        AppMethodBeat.i(134172);
        CikuUpdateTask task = new CikuUpdateTask(this.context, new SizeChangeListener2() {
            @Override
            public void onSizeChanged(int type, int result) {
                AppMethodBeat.i(119286);
                // The simple name of this anonymous listener class is empty, so the log line
                // carries no command name.
                Logger.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + "" +
                        " finish");
                countDownTask();
                AppMethodBeat.o(119286);
            }
        });
        task.execute();
        AppMethodBeat.o(134172);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
