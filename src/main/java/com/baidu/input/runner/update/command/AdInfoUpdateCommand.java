/*
 * Refreshes the ad manager and, when it reports ready, starts an information-collecting task whose
 * callback completes this command. The base class waits on one count-down. Both callbacks set
 * ImeGlobal.isDefaultEnabled before counting down. When the manager is not ready, the count-down
 * happens at once and the flag is left untouched.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AdManager;
import com.baidu.ImeGlobal;
import com.baidu.InfoCollectTask;
import com.baidu.Logger5;
import com.baidu.LoadCallback;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AdInfoUpdateCommand extends BaseUpdateCommand implements LoadCallback {

    public AdInfoUpdateCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(130165);
        Logger5.info("UpdateCommand", "UpdateCommand" + AdInfoUpdateCommand.class.getSimpleName() + " onExecute");
        AdManager.getInstance().refresh(true, false);
        // The ready check comes after the refresh, so it reflects the state right after
        // refresh(true, false) returns.
        if (AdManager.getInstance().isReady()) {
            new InfoCollectTask((byte) 0).start(context, this);
        } else {
            // Without this count-down, afterExecute would block for the full five-second timeout
            // whenever no task was started.
            countDownTask();
        }
        AppMethodBeat.o(130165);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(130166);
        Logger5.info("UpdateCommand", "UpdateCommand" + AdInfoUpdateCommand.class.getSimpleName() + " success");
        // Success and failure both set the flag, so any finished collection attempt enables it,
        // whatever its outcome.
        ImeGlobal.isDefaultEnabled = true;
        countDownTask();
        AppMethodBeat.o(130166);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(130167);
        Logger5.warn("UpdateCommand", "UpdateCommand" + AdInfoUpdateCommand.class.getSimpleName() + " fail");
        ImeGlobal.isDefaultEnabled = true;
        countDownTask();
        AppMethodBeat.o(130167);
    }

    @Override
    public int getTaskCount() {
        // One, because exactly one of the two branches in onExecute leads to a count-down: either
        // the task callback or the immediate count-down.
        return 1;
    }
}
