/*
 * Starts a TraceStatsCollector with the app context and this command as its load callback.
 * onSuccess and onFailure each count down the single task, logging at info and error level
 * respectively.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.Logger;
import com.baidu.LoadCallback;
import com.baidu.TraceStatsCollector;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class WaterflowUpdateCommand extends BaseUpdateCommand implements LoadCallback {

    public WaterflowUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(87979);
        Logger.info("UpdateCommand", "UpdateCommand" + WaterflowUpdateCommand.class.getSimpleName() + " " +
                "onExecute");
        TraceStatsCollector task = new TraceStatsCollector();
        // onExecute has no count-down of its own, so the command completes only when the collector
        // calls one of the two callbacks.
        task.start(this.context, this);
        AppMethodBeat.o(87979);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(87989);
        Logger.info("UpdateCommand", "UpdateCommand" + WaterflowUpdateCommand.class.getSimpleName() + " " +
                "success");
        countDownTask();
        AppMethodBeat.o(87989);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(87995);
        Logger.error("UpdateCommand", "UpdateCommand" + WaterflowUpdateCommand.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(87995);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
