/*
 * Enables the default update command whenever option 2439 is on, with no time or state condition.
 * getTarget builds a new DefaultUpdateCommand bound to the application context on each call.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.ActionHandler3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.DefaultUpdateCommand;

public class DefaultUpdateCommandFactory extends BaseUpdateCommandFactory {

    public DefaultUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(112839);
        DefaultUpdateCommand command = new DefaultUpdateCommand(appContext);
        AppMethodBeat.o(112839);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(112833);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(112833);
            return false;
        }
        AppMethodBeat.o(112833);
        return true;
    }
}
