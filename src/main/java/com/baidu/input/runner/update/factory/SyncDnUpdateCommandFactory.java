/*
 * Decides whether the SyncDnUpdateCommand should run, and builds it when asked. isEnabled returns
 * true only when the base feature check passes and three conditions all hold: FeatureFlags.syncDn,
 * option 1882 of ImeGlobal.abTestConfig, and a positive AppConfig3.lockState. getTarget returns a
 * new command bound to the application context on every call, and the factory keeps no state
 * between calls.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.ActionHandler3;
import com.baidu.AppConfig3;
import com.baidu.FeatureFlags;
import com.baidu.ImeGlobal;
import com.baidu.input.runner.update.command.SyncDnUpdateCommand;

/**
 * Creates the split-layout file sync (SyncDnUpdateCommand) only for a logged-in user with both sync switches on.
 */
public class SyncDnUpdateCommandFactory extends BaseUpdateCommandFactory {

    public SyncDnUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(136360);
        SyncDnUpdateCommand command = new SyncDnUpdateCommand(appContext);
        AppMethodBeat.o(136360);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(136359);
        // The base-class gate runs first, so the flags below are never read while it reports the
        // feature as disabled.
        if (isFeatureDisabled()) {
            AppMethodBeat.o(136359);
            return false;
        }
        if (FeatureFlags.syncDn && ImeGlobal.abTestConfig.getBoolOption(1882) &&
                AppConfig3.lockState > 0) {
            AppMethodBeat.o(136359);
            return true;
        }
        AppMethodBeat.o(136359);
        return false;
    }
}
