/*
 * An update command that refreshes AdManager and, once it reports ready, starts an InfoCollectTask
 * with this command as the callback. Success and failure both set ImeGlobal.isDefaultEnabled and
 * count the task down. A manager that is not ready counts down straight away. As a result,
 * countDownTask is reached whether the collect task succeeds, fails or never starts.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UpdateCommand5 extends UpdateCommand10 implements LoadCallback {
    public UpdateCommand5(Context context) {
        super(context);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(140435);
        Logger5.error("UpdateCommand", "UpdateCommand" + UpdateCommand5.class.getSimpleName() + " fail");
        ImeGlobal.isDefaultEnabled = true;
        countDownTask();
        AppMethodBeat.o(140435);
    }

    @Override
    public void doRun() {
        AppMethodBeat.i(140433);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand5.class.getSimpleName() + " onExecute");
        AdManager.getInstance().refresh(true, false);
        if (AdManager.getInstance().isReady()) {
            new InfoCollectTask((byte) 0).start(this.context, this);
        } else {
            countDownTask();
        }
        AppMethodBeat.o(140433);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(140434);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand5.class.getSimpleName() + " success");
        ImeGlobal.isDefaultEnabled = true;
        countDownTask();
        AppMethodBeat.o(140434);
    }

    @Override
    public int getTaskCount() {
        // Reports a single task, matching the one countDownTask call that each path of this
        // command makes.
        return 1;
    }
}
