/*
 * Builds a new AsAppGuideUpdateCommand bound to the application context on each getTarget call.
 * isEnabled returns false on both branches, whether or not the feature option is on.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.ActionHandler3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.AsAppGuideUpdateCommand;

public class AsAppGuideUpdateCommandFactory extends BaseUpdateCommandFactory {

    public AsAppGuideUpdateCommandFactory(Context context) {
        super(context);
    }


    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(131463);
        AsAppGuideUpdateCommand command = new AsAppGuideUpdateCommand(appContext);
        AppMethodBeat.o(131463);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(131462);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(131462);
            return false;
        }
        AppMethodBeat.o(131462);
        return false;
    }
}
