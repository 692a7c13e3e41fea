package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.SyncDnUpdateCommand;
import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.FeatureFlags;
import com.baidu.UpdateCommand;

/**
 * Creates a SyncDnUpdateCommand only for a logged-in user with both sync switches on.
 */
public class SyncDnUpdateCommandFactory extends BaseUpdateCommandFactory {

    public SyncDnUpdateCommandFactory(Context context) {
        super(context);
    }

    @Override
    public UpdateCommand createCommand() {
        AppMethodBeat.i(136360);
        SyncDnUpdateCommand command = new SyncDnUpdateCommand(appContext);
        AppMethodBeat.o(136360);
        return command;
    }

    @Override
    public boolean shouldCreate() {
        AppMethodBeat.i(136359);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(136359);
            return false;
        }
        // All three must hold: FeatureFlags.syncDn, config key 1882 and a loginType above 0. The
        // feature-disabled check above wins over them.
        if (FeatureFlags.syncDn && AppCore.config.getBoolean(1882) &&
                AppContext.loginType > 0) {
            AppMethodBeat.o(136359);
            return true;
        }
        AppMethodBeat.o(136359);
        return false;
    }
}
