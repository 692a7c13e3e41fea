/*
 * Builds a new AsAppInstalledUpdateCommand bound to the application context on each getTarget
 * call. isEnabled returns false on both branches, whether or not the feature option is on.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.ActionHandler3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.AsAppInstalledUpdateCommand;

public class AsAppInstalledUpdateCommandFactory extends BaseUpdateCommandFactory {

    public AsAppInstalledUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(138806);
        AsAppInstalledUpdateCommand command = new AsAppInstalledUpdateCommand(appContext);
        AppMethodBeat.o(138806);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(138805);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(138805);
            return false;
        }
        AppMethodBeat.o(138805);
        return false;
    }
}
