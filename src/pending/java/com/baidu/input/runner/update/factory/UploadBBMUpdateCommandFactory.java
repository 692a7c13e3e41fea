package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.BBMUpdateCommand;
import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.UpdateCommand;

/**
 * Creates a BBMUpdateCommand when the network is up, keys 1839 and 1819 are set and the upload
 * interval has passed.
 */
public class UploadBBMUpdateCommandFactory extends BaseUpdateCommandFactory {
    public UploadBBMUpdateCommandFactory(Context appContext) {
        super(appContext);
    }

    /**
     * Due once at least one day and the configured number of days have passed
     * since the time stored under the given key; the key is then set to now.
     */
    public final boolean checkUploadInterval(short configKey) {
        AppMethodBeat.i(132767);
        long cur = System.currentTimeMillis();
        long previous = AppCore.config.getLong(configKey);
        long dif = cur - previous;
        long ms = 86400000L;
        long days = dif / ms;
        // Days round down, so 3.9 days since the stored time counts as 3. With 3 configured that
        // is due; with 4 it is not. A stored time in the future gives a negative dif, which is
        // never due.
        if (dif < ms || days < (AppContext.loginType == 3
                ? AppCore.config.getInt(1806) : AppCore.config.getInt(1808))) {
            AppMethodBeat.o(132767);
            return false;
        }
        AppCore.config.putLong(configKey, cur);
        AppMethodBeat.o(132767);
        return true;
    }

    @Override
    public boolean shouldCreate() {
        AppMethodBeat.i(132766);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(132766);
            return false;
        }
        // checkUploadInterval comes last because it writes now under key 1864 when due. Placed
        // earlier, it would restart the interval even when no command is created.
        if (AppContext.networkType > 0
                && AppCore.config.getBoolean(1839)
                && AppCore.config.getBoolean(1819)
                && checkUploadInterval((short) 1864)) {
            AppMethodBeat.o(132766);
            return true;
        }

        AppMethodBeat.o(132766);
        return false;
    }

    @Override
    public UpdateCommand createCommand() {
        AppMethodBeat.i(132768);
        BBMUpdateCommand command = new BBMUpdateCommand(appContext);
        AppMethodBeat.o(132768);
        return command;
    }
}
