/*
 * Sets the AppSearchHelper "checked" flag, registers this command with CommandRegistry and writes
 * the "guiderinfo" preference as false. Completion arrives through toUI, which counts down the
 * base-class latch. If any of those steps throws, the command counts down at once so the runner
 * does not wait out the timeout.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AppSearchHelper;
import com.baidu.CommandRegistry;
import com.baidu.UiCallback;
import com.baidu.Logger5;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AsAppGuideUpdateCommand extends BaseUpdateCommand implements UiCallback{

    public AsAppGuideUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(137119);
        Logger5.info("UpdateCommand", "UpdateCommand" + AsAppGuideUpdateCommand.class.getSimpleName() + " onExecute");
        try {
            AppSearchHelper.checked = true;
            // Registration must come before the preference write; if the write triggers the
            // callback, toUI can only reach this command once it is registered.
            CommandRegistry.register(this);
            AppSearchHelper.putPreference(context, "guiderinfo", false);
        } catch (Exception e){
            // The exception is swallowed; counting down here stands in for the toUI call that will
            // not come.
            countDownTask();
        }
        AppMethodBeat.o(137119);
    }

    @Override
    public final void toUI(int result, String[] extra) {
        AppMethodBeat.i(137120);
        Logger5.info("UpdateCommand", "UpdateCommand" + AsAppGuideUpdateCommand.class.getSimpleName() + " finish");
        countDownTask();
        AppMethodBeat.o(137120);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
