/*
 * An update command with one task that requests feature flags and registers itself as the load
 * callback. Success, failure, and a request that returns false each log and count that single task
 * down.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UpdateCommand3 extends UpdateCommand10 implements LoadCallback {
    @Override
    public int getTaskCount() {
        // Matches the single countDownTask call made on each run path.
        return 1;
    }

    public UpdateCommand3(Context context) {
        super(context);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(92779);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand3.class.getSimpleName() + " success");
        countDownTask();
        AppMethodBeat.o(92779);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(92787);
        Logger5.error("UpdateCommand", "UpdateCommand" + UpdateCommand3.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(92787);
    }

    @Override
    public void doRun() {
        AppMethodBeat.i(92767);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand3.class.getSimpleName() + " onExecute");
        // A false result counts the task down at once; otherwise counting down is left to
        // onSuccess or onFailure.
        if (!ImeFeatureFlags.request(this)) {
            countDownTask();
        }
        AppMethodBeat.o(92767);
    }
}
