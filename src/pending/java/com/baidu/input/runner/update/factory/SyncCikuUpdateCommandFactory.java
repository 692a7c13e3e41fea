package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.AppCore;
import com.baidu.CikuDownloader;
import com.baidu.Logger;
import com.baidu.UpdateCommand;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.SyncCikuUpdateCommand;

public class SyncCikuUpdateCommandFactory extends BaseUpdateCommandFactory {

    public SyncCikuUpdateCommandFactory(Context context) {
        super(context);
    }


    @Override
    public UpdateCommand createCommand() {
        AppMethodBeat.i(138557);
        SyncCikuUpdateCommand command = new SyncCikuUpdateCommand(appContext);
        AppMethodBeat.o(138557);
        return command;
    }

    @Override
    public boolean isConditionSatisfied() {
        AppMethodBeat.i(138556);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(138556);
            return false;
        }
        long curTime = System.currentTimeMillis();
        Logger.info(SyncCikuUpdateCommandFactory.class.getSimpleName(), " SyncCikuUpdate" +
                ".isConditionSatisfied() -> deltaTime： " + (curTime - AppCore.lastCikuSyncTime));
        // at most once a day
        if (curTime - AppCore.lastCikuSyncTime > 24 * 60 * 60 * 1000 && CikuDownloader.shouldSync(appContext)) {
            AppMethodBeat.o(138556);
            return true;
        }
        AppMethodBeat.o(138556);
        return false;
    }
}
