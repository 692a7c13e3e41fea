/*
 * Starts two asynchronous jobs in parallel, AppLaunchInitializer and a save of HandWritingStats.
 * Both report back through this object's LoadCallback methods. The task count of two makes
 * afterExecute wait for both callbacks, or for five seconds, before the command counts as done.
 * Success and failure are treated alike: each just counts down once.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AppLaunchInitializer;
import com.baidu.Logger5;
import com.baidu.ServiceLocator5;
import com.baidu.LoadCallback;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.HandWritingStats;

public class BBMUpdateCommand extends BaseUpdateCommand implements LoadCallback {

    public BBMUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(140970);
        Logger5.info("UpdateCommand", "UpdateCommand" + BBMUpdateCommand.class.getSimpleName() + " success");
        countDownTask();
        AppMethodBeat.o(140970);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(140971);
        Logger5.warn("UpdateCommand", "UpdateCommand" + BBMUpdateCommand.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(140971);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(140969);
        Logger5.info("UpdateCommand", "UpdateCommand" + BBMUpdateCommand.class.getSimpleName() + " onExecute");
        // This is the first of the two callbacks the latch expects; start returns before it is
        // known whether the job succeeded.
        new AppLaunchInitializer().start(context, this);
        // Enabled before the save so that the saved state includes the enabled flag; the same
        // instance from ServiceLocator5 is used for both calls.
        ServiceLocator5.get(HandWritingStats.class).setEnabled(true);
        ServiceLocator5.get(HandWritingStats.class).saveToStorage(this);
        AppMethodBeat.o(140969);
    }

    @Override
    public int getTaskCount() {
        // Must match the two jobs started in onExecute; with a lower value afterExecute would
        // return before the save reports, and with a higher value it would always wait the full
        // timeout.
        return 2;
    }
}
