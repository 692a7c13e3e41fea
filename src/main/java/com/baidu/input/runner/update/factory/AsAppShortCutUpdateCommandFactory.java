/*
 * Builds a new AsAppShortCutUpdateCommand bound to the application context on each getTarget call.
 * isEnabled returns false on both branches, whether or not the feature option is on.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.ActionHandler3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.AsAppShortCutUpdateCommand;

public class AsAppShortCutUpdateCommandFactory extends BaseUpdateCommandFactory {

    public AsAppShortCutUpdateCommandFactory(Context context) {
        super(context);
    }


    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(130021);
        AsAppShortCutUpdateCommand command = new AsAppShortCutUpdateCommand(appContext);
        AppMethodBeat.o(130021);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(130020);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(130020);
            return false;
        }
        AppMethodBeat.o(130020);
        return false;
    }
}
