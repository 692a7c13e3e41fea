package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.LogUpdateCommand;
import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.UpdateCommand;

/**
 * Creates a LogUpdateCommand on the same schedule keys as the BBM upload, but keeps its own
 * timestamp under key 1916.
 */
public class UploadLogUpdateCommandFactory extends BaseUpdateCommandFactory {

    public UploadLogUpdateCommandFactory(Context context) {
        super(context);
    }

    /**
     * Due once at least one day and the configured number of days have passed
     * since the time stored under the given key; the key is then set to now.
     */
    public final boolean checkUploadInterval(short configKey) {
        AppMethodBeat.i(105089);
        long cur = System.currentTimeMillis();
        long previous = AppCore.config.getLong(configKey);
        long dif = cur - previous;
        long ms = 86400000L;
        long days = dif / ms;
        // Example: previous is 50 hours ago, so dif is over one day and days = 2. With loginType 3
        // and key 1806 set to 2 it is due. A key value of 0 or 1 still needs one full day because
        // of the dif < ms check.
        if (dif < ms || days < (AppContext.loginType == 3
                ? AppCore.config.getInt(1806) : AppCore.config.getInt(1808))) {
            AppMethodBeat.o(105089);
            return false;
        }
        AppCore.config.putLong(configKey, cur);
        AppMethodBeat.o(105089);
        return true;
    }

    @Override
    public boolean shouldCreate() {
        AppMethodBeat.i(105083);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(105083);
            return false;
        }

        // Either key 1820 or 1821 is enough. checkUploadInterval stays last so key 1916 is updated
        // only when every other condition passed.
        if (AppContext.networkType > 0
                && AppCore.config.getBoolean(1839)
                && (AppCore.config.getBoolean(1820)
                || AppCore.config.getBoolean(1821))
                && checkUploadInterval((short) 1916)) {
            AppMethodBeat.o(105083);
            return true;
        }

        AppMethodBeat.o(105083);
        return false;
    }

    @Override
    public UpdateCommand createCommand() {
        AppMethodBeat.i(105092);
        LogUpdateCommand command = new LogUpdateCommand(appContext);
        AppMethodBeat.o(105092);
        return command;
    }
}
