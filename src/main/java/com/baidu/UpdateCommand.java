/*
 * Update command with a single task. doRun stores the current time in ImeGlobal.lastCheckTime,
 * then starts a CikuUpdateTask whose listener counts down that one task when it reports back.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UpdateCommand extends UpdateCommand10 {
    /**
     * Returns one task, matching the single countDownTask call in the listener below.
     */
    @Override // com.baidu.UpdateCommand10
    public int getTaskCount() {
        return 1;
    }

    public UpdateCommand(Context context) {
        super(context);
    }

    @Override // com.baidu.UpdateCommand10
    public void doRun() {
        AppMethodBeat.i(144517);
        Logger5.log("UpdateCommand", "UpdateCommand" + UpdateCommand.class.getSimpleName() + " onExecute");
        // The timestamp is taken before the update starts, so it marks when the check began, not
        // when it finished.
        ImeGlobal.lastCheckTime = System.currentTimeMillis();
        startUpdate();
        AppMethodBeat.o(144517);
    }

    public final void startUpdate() {
        AppMethodBeat.i(144518);
        new CikuUpdateTask(this.context, new SizeChangeListener2() {
            @Override // com.baidu.SizeChangeListener2
            public void onSizeChanged(int finalDataVersion, int currentVersion) {
                AppMethodBeat.i(127356);
                Logger5.log("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " finish");
                UpdateCommand.this.countDownTask();
                AppMethodBeat.o(127356);
            }
        }).execute();
        AppMethodBeat.o(144518);
    }
}
