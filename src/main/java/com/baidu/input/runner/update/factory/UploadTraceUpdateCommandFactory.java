/*
 * Gates and builds the TraceUpdateCommand. isEnabled passes only when the base feature check
 * passes and ImeFeatureFlags.isEnabled() returns true. getTarget creates a new command on the
 * application context each time it is asked.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ActionHandler3;
import com.baidu.ImeFeatureFlags;
import com.baidu.input.runner.update.command.TraceUpdateCommand;

/**
 * Creates the trace upload (TraceUpdateCommand) whenever the trace switch is on.
 */
public class UploadTraceUpdateCommandFactory extends BaseUpdateCommandFactory {

    public UploadTraceUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(134231);
        TraceUpdateCommand command = new TraceUpdateCommand(appContext);
        AppMethodBeat.o(134231);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(134230);
        // The base check short-circuits, so ImeFeatureFlags is only read for an enabled feature.
        if (isFeatureDisabled()) {
            AppMethodBeat.o(134230);
            return false;
        }

        if (ImeFeatureFlags.isEnabled()) {
            AppMethodBeat.o(134230);
            return true;
        }
        AppMethodBeat.o(134230);
        return false;
    }
}
