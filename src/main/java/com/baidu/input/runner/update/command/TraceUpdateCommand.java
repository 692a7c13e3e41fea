/*
 * Asks ImeFeatureFlags to start a request with this command as its load callback. Success and
 * failure each count down the single task and differ only in log level. When request reports that
 * nothing was started, onExecute counts down itself, because no callback will arrive to do it.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.Logger;
import com.baidu.ImeFeatureFlags;
import com.baidu.LoadCallback;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TraceUpdateCommand extends BaseUpdateCommand implements LoadCallback {

    public TraceUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(84496);
        Logger.info("UpdateCommand", "UpdateCommand" + TraceUpdateCommand.class.getSimpleName() + " " +
                "onExecute");
        // finish at once when the trace task was not started
        if (!ImeFeatureFlags.request(this)) {
            countDownTask();
        }
        AppMethodBeat.o(84496);
    }

    /**
     * Each outcome counts down once, so the command completes on either result.
     */
    @Override
    public void onSuccess() {
        AppMethodBeat.i(84510);
        Logger.info("UpdateCommand", "UpdateCommand" + TraceUpdateCommand.class.getSimpleName() + " " +
                "success");
        countDownTask();
        AppMethodBeat.o(84510);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(84522);
        Logger.error("UpdateCommand", "UpdateCommand" + TraceUpdateCommand.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(84522);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
