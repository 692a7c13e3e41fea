package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.BBMRequest;
import com.baidu.Logger3;
import com.baidu.ModuleFinder;
import com.baidu.UpdateListener;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.HandWritingStats;

/**
 * This listener is given to both the request and HandWritingStats. The count of two expects one
 * success or failure report from each.
 */
public class BBMUpdateCommand extends BaseUpdateCommand implements UpdateListener {

    public BBMUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(140970);
        Logger3.info("UpdateCommand", "UpdateCommand" + BBMUpdateCommand.class.getSimpleName() + " success");
        countDownTask();
        AppMethodBeat.o(140970);
    }

    @Override
    public void onFail() {
        AppMethodBeat.i(140971);
        Logger3.warn("UpdateCommand", "UpdateCommand" + BBMUpdateCommand.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(140971);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(140969);
        Logger3.info("UpdateCommand", "UpdateCommand" + BBMUpdateCommand.class.getSimpleName() + " onExecute");
        // Nothing here counts down if either source never reports. In that case afterExecute ends
        // on its five-second limit.
        new BBMRequest().send(context, this);
        ModuleFinder.find(HandWritingStats.class).setEnabled(true);
        ModuleFinder.find(HandWritingStats.class).addListener(this);
        AppMethodBeat.o(140969);
    }

    @Override
    public int getTaskCount() {
        return 2;
    }
}
