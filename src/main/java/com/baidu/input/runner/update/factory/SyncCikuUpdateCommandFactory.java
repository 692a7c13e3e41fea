/*
 * Enables the word-list sync when option 2439 is on, more than a day has passed since
 * ImeGlobal.lastCheckTime (stamped by SyncCikuUpdateCommand when it starts), and CikuUpdateTask
 * reports that an update is needed. getTarget builds a new SyncCikuUpdateCommand.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.ImeGlobal;
import com.baidu.CikuUpdateTask;
import com.baidu.Logger;
import com.baidu.ActionHandler3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.SyncCikuUpdateCommand;

public class SyncCikuUpdateCommandFactory extends BaseUpdateCommandFactory {

    public SyncCikuUpdateCommandFactory(Context context) {
        super(context);
    }


    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(138557);
        SyncCikuUpdateCommand command = new SyncCikuUpdateCommand(appContext);
        AppMethodBeat.o(138557);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(138556);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(138556);
            return false;
        }
        long curTime = System.currentTimeMillis();
        // Logs the milliseconds since the last check, so the time gate can be followed in the
        // logs.
        Logger.info(SyncCikuUpdateCommandFactory.class.getSimpleName(), " SyncCikuUpdate" +
                ".isConditionSatisfied() -> deltaTime： " + (curTime - ImeGlobal.lastCheckTime));
        // at most once a day
        if (curTime - ImeGlobal.lastCheckTime > 24 * 60 * 60 * 1000 && CikuUpdateTask.isUpdateNeeded(appContext)) {
            AppMethodBeat.o(138556);
            return true;
        }
        AppMethodBeat.o(138556);
        return false;
    }
}
