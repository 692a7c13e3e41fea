/*
 * Supplies an update task command bound to the application context. The command is enabled only
 * when the feature check fails and long logs are allowed.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UpdateTaskFactory extends BaseContextAware {
    public UpdateTaskFactory(Context appContext) {
        super(appContext);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(153386);
        // A true feature check disables this target whatever the long-log setting is.
        if (isFeatureAvailable()) {
            AppMethodBeat.o(153386);
            return false;
        } else if (LongLogReporter.isLongLogAllowed()) {
            AppMethodBeat.o(153386);
            return true;
        } else {
            AppMethodBeat.o(153386);
            return false;
        }
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(153387);
        // Each call builds a fresh command instance; nothing is cached between calls.
        UpdateTaskCommand command = new UpdateTaskCommand(this.appContext);
        AppMethodBeat.o(153387);
        return command;
    }
}
