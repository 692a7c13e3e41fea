/*
 * Runs a single long-log submission as an update task. doRun logs and passes itself to
 * LongLogReporter.submitLongLog as the callback. If that call returns false, the task counts down
 * at once; otherwise onSuccess or onFailure logs the outcome and counts down. getTaskCount reports
 * 1, matching one countdown per run.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UpdateTaskCommand extends UpdateCommand10 implements LoadCallback {
    public UpdateTaskCommand(Context context) {
        super(context);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(150970);
        // The tag and class name are joined without a space, giving
        // "UpdateCommandUpdateTaskCommand fail".
        Logger5.error("UpdateCommand", "UpdateCommand" + UpdateTaskCommand.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(150970);
    }

    @Override
    public void doRun() {
        AppMethodBeat.i(150968);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateTaskCommand.class.getSimpleName() + " onExecute");
        if (!LongLogReporter.submitLongLog(this)) {
            countDownTask();
        }
        AppMethodBeat.o(150968);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(150969);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateTaskCommand.class.getSimpleName() + " success");
        countDownTask();
        AppMethodBeat.o(150969);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
