/*
 * Gates and builds the BBMUpdateCommand. isEnabled requires the base feature check, a positive
 * AppConfig3.mode, and boolean settings 1839 and 1819. It then calls checkUploadInterval on
 * timestamp key 1864, which both tests the waiting period and, when the period is due, stores the
 * current time. Because of that write, a true result from isEnabled starts a new waiting period,
 * and an immediate second call returns false.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.BBMUpdateCommand;
import com.baidu.AppConfig3;
import com.baidu.ImeGlobal;
import com.baidu.ActionHandler3;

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
        long previous = ImeGlobal.abTestConfig.getLong(configKey);
        long dif = cur - previous;
        long ms = 86400000L;
        long days = dif / ms;
        // The elapsed time must reach one whole day and also the configured day count: 1806 when
        // lockState is 3, otherwise 1808. Example with a threshold of 2: a timestamp 2.5 days old
        // gives dif 216000000 and days 2, so the call is due; at 1.5 days, days is 1 and it is
        // not. A stored time in the future makes dif negative, so the call returns false.
        if (dif < ms || days < (AppConfig3.lockState == 3
                ? ImeGlobal.abTestConfig.getInt(1806) : ImeGlobal.abTestConfig.getInt(1808))) {
            AppMethodBeat.o(132767);
            return false;
        }
        ImeGlobal.abTestConfig.setLong(configKey, cur);
        AppMethodBeat.o(132767);
        return true;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(132766);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(132766);
            return false;
        }
        // checkUploadInterval is last in the && chain, so the timestamp is only rewritten when
        // every other condition already holds.
        if (AppConfig3.mode > 0
                && ImeGlobal.abTestConfig.getBoolean(1839)
                && ImeGlobal.abTestConfig.getBoolean(1819)
                && checkUploadInterval((short) 1864)) {
            AppMethodBeat.o(132766);
            return true;
        }

        AppMethodBeat.o(132766);
        return false;
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(132768);
        BBMUpdateCommand command = new BBMUpdateCommand(appContext);
        AppMethodBeat.o(132768);
        return command;
    }
}
