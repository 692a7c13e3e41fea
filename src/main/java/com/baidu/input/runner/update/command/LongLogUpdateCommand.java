/*
 * Submits the long log through LongLogReporter with this object as the callback and waits for one
 * success or failure callback. When the submit call returns false, the command counts down at once
 * because no callback is expected. In both cases a single count-down releases afterExecute before
 * its five-second limit.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.LongLogReporter;
import com.baidu.Logger5;
import com.baidu.LoadCallback;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LongLogUpdateCommand extends BaseUpdateCommand implements LoadCallback {

    public LongLogUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(140541);
        Logger5.info("UpdateCommand", "UpdateCommand" + LongLogUpdateCommand.class.getSimpleName() + " success");
        countDownTask();
        AppMethodBeat.o(140541);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(140542);
        Logger5.warn("UpdateCommand", "UpdateCommand" + LongLogUpdateCommand.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(140542);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(140540);
        Logger5.info("UpdateCommand", "UpdateCommand" + LongLogUpdateCommand.class.getSimpleName() + " onExecute");
        // A false return is treated as "nothing submitted"; counting down here keeps afterExecute
        // from blocking for the timeout.
        if (!LongLogReporter.submitLongLog(this)) {
            countDownTask();
        }
        AppMethodBeat.o(140540);
    }

    @Override
    public int getTaskCount() {
        // One, matching either the single callback or the immediate count-down in onExecute.
        return 1;
    }
}
