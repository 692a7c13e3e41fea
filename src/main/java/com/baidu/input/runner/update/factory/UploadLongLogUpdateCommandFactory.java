/*
 * Gates and builds the LongLogUpdateCommand. isEnabled is true only when the base feature check
 * passes and LongLogReporter.isLongLogAllowed() agrees. getTarget returns a new command on the
 * application context on every call.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.LongLogReporter;
import com.baidu.input.runner.update.command.LongLogUpdateCommand;
import com.baidu.ActionHandler3;

public class UploadLongLogUpdateCommandFactory extends BaseUpdateCommandFactory {

    public UploadLongLogUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(142939);
        LongLogUpdateCommand command = new LongLogUpdateCommand(appContext);
        AppMethodBeat.o(142939);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(142938);
        // The base check comes first, so LongLogReporter is never consulted for a disabled
        // feature.
        if (isFeatureDisabled()) {
            AppMethodBeat.o(142938);
            return false;
        }

        if (LongLogReporter.isLongLogAllowed()) {
            AppMethodBeat.o(142938);
            return true;
        }
        AppMethodBeat.o(142938);
        return false;
    }
}
