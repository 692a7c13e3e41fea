/*
 * Update step that starts two jobs, AppLaunchInitializer and a HandWritingStats save, each given
 * this instance as its LoadCallback. getTaskCount reports 2, and onSuccess and onFailure both log
 * and call countDownTask, so a success and a failure count down alike.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.HandWritingStats;

public class UpdateCommand9 extends UpdateCommand10 implements LoadCallback {
    public UpdateCommand9(Context context) {
        super(context);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(151401);
        Logger5.error("UpdateCommand", "UpdateCommand" + UpdateCommand9.class.getSimpleName() + " fail");
        countDownTask();
        AppMethodBeat.o(151401);
    }

    @Override
    public void doRun() {
        AppMethodBeat.i(151399);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand9.class.getSimpleName() + " onExecute");
        new AppLaunchInitializer().start(this.context, this);
        // Stats recording is switched on before the save request is made.
        ServiceLocator5.get(HandWritingStats.class).setEnabled(true);
        ServiceLocator5.get(HandWritingStats.class).saveToStorage(this);
        AppMethodBeat.o(151399);
    }

    @Override
    public int getTaskCount() {
        return 2;
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(151400);
        Logger5.info("UpdateCommand", "UpdateCommand" + UpdateCommand9.class.getSimpleName() + " success");
        countDownTask();
        AppMethodBeat.o(151400);
    }
}
