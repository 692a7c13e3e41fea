package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ActionHandler3;
import com.baidu.BaseContextAware;
import com.baidu.ImeFeatureFlags;
import com.baidu.UpdateCommand3;

/**
 * Creates the trace upload (UpdateCommand3) whenever the trace switch is on.
 */
public class UploadTraceUpdateCommandFactory extends BaseContextAware {

    public UploadTraceUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(134231);
        UpdateCommand3 command = new UpdateCommand3(appContext);
        AppMethodBeat.o(134231);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(134230);
        if (isFeatureAvailable()) {
            AppMethodBeat.o(134230);
            return false;
        }

        // Apart from the shared feature-disabled check, the trace switch alone decides. There is
        // no network or interval gate.
        if (ImeFeatureFlags.isEnabled()) {
            AppMethodBeat.o(134230);
            return true;
        }
        AppMethodBeat.o(134230);
        return false;
    }
}
