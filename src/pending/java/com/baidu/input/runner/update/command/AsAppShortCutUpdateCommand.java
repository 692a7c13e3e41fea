package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AsAppHelper;
import com.baidu.AsAppUpdateListener;
import com.baidu.GuideState;
import com.baidu.Logger3;
import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Waits for one shortcut callback through toUI, whatever its result.
 */
public class AsAppShortCutUpdateCommand extends BaseUpdateCommand implements AsAppUpdateListener {

    public AsAppShortCutUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(124921);
        Logger3.info("UpdateCommand", "UpdateCommand" + AsAppShortCutUpdateCommand.class.getSimpleName() + " onExecute");
        try {
            // The flag is set before the request, so it stays true even if the request throws.
            GuideState.shortcutRequested = true;
            AsAppHelper.requestShortCut(this);
            GuideState.save(context, "shortcutinfo", false);
        } catch (Exception e){
            // Any exception counts the single task down, so afterExecute does not wait out its
            // timeout for a toUI call.
            countDownTask();
        }
        AppMethodBeat.o(124921);
    }

    @Override
    public final void toUI(int result, String[] extra) {
        AppMethodBeat.i(124922);
        Logger3.info("UpdateCommand", "UpdateCommand" + AsAppShortCutUpdateCommand.class.getSimpleName() + " finish");
        countDownTask();
        AppMethodBeat.o(124922);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
