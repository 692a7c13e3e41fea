/*
 * Sets the AppSearchHelper "installed" flag, registers itself with CommandRegistry and writes the
 * "installinfo" and "isinstalled" preferences as false. It then waits for one toUI callback to
 * count down the latch. An exception at any step counts down at once, so afterExecute returns
 * immediately and does not wait the five seconds.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AppSearchHelper;
import com.baidu.CommandRegistry;
import com.baidu.UiCallback;
import com.baidu.Logger5;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AsAppInstalledUpdateCommand extends BaseUpdateCommand implements UiCallback{

    public AsAppInstalledUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(142475);
        Logger5.info("UpdateCommand", "UpdateCommand" + AsAppInstalledUpdateCommand.class.getSimpleName() + " onExecute");
        try {
            AppSearchHelper.installed = true;
            CommandRegistry.register(this);
            AppSearchHelper.putPreference(context, "installinfo", false);
            // If this second write throws, the catch still counts down. A toUI callback already
            // triggered by the first write would then count down a second time, which only logs
            // the taskCount error.
            AppSearchHelper.putPreference(context, "isinstalled", false);
        }  catch (Exception e){
            countDownTask();
        }
        AppMethodBeat.o(142475);
    }

    @Override
    public final void toUI(int result, String[] extra) {
        AppMethodBeat.i(142476);
        Logger5.info("UpdateCommand", "UpdateCommand" + AsAppInstalledUpdateCommand.class.getSimpleName() + " finish");
        countDownTask();
        AppMethodBeat.o(142476);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
