package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.TraceSwitch;
import com.baidu.input.runner.update.command.TraceUpdateCommand;
import com.baidu.UpdateCommand;

/**
 * Creates a TraceUpdateCommand whenever the trace switch is on.
 */
public class UploadTraceUpdateCommandFactory extends BaseUpdateCommandFactory {

    public UploadTraceUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public UpdateCommand createCommand() {
        AppMethodBeat.i(134231);
        TraceUpdateCommand command = new TraceUpdateCommand(appContext);
        AppMethodBeat.o(134231);
        return command;
    }

    @Override
    public boolean shouldCreate() {
        AppMethodBeat.i(134230);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(134230);
            return false;
        }

        // Apart from the shared feature-disabled check, the trace switch alone decides. There is
        // no network or interval gate.
        if (TraceSwitch.isEnabled()) {
            AppMethodBeat.o(134230);
            return true;
        }
        AppMethodBeat.o(134230);
        return false;
    }
}
