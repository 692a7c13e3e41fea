/*
 * Sets AppSearchHelper.enabled, registers this command with CommandRegistry so it receives toUI,
 * and writes the "shortcutinfo" preference as false. One toUI call completes it through the latch.
 * If any step throws, it counts down immediately, so the runner's wait ends without the
 * five-second timeout.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AppSearchHelper;
import com.baidu.CommandRegistry;
import com.baidu.UiCallback;
import com.baidu.Logger5;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AsAppShortCutUpdateCommand extends BaseUpdateCommand implements UiCallback {

    public AsAppShortCutUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(124921);
        Logger5.info("UpdateCommand", "UpdateCommand" + AsAppShortCutUpdateCommand.class.getSimpleName() + " onExecute");
        try {
            AppSearchHelper.enabled = true;
            // Registered before the preference write, so a callback caused by that write has a
            // receiver.
            CommandRegistry.register(this);
            AppSearchHelper.putPreference(context, "shortcutinfo", false);
        } catch (Exception e){
            countDownTask();
        }
        AppMethodBeat.o(124921);
    }

    @Override
    public final void toUI(int result, String[] extra) {
        AppMethodBeat.i(124922);
        Logger5.info("UpdateCommand", "UpdateCommand" + AsAppShortCutUpdateCommand.class.getSimpleName() + " finish");
        countDownTask();
        AppMethodBeat.o(124922);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
