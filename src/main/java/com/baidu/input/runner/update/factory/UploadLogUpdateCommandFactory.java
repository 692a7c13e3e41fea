/*
 * Gates and builds the LogUpdateCommand. isEnabled needs the base feature check, a positive
 * AppConfig3.mode, setting 1839, and at least one of settings 1820 and 1821. It then needs
 * checkUploadInterval on timestamp key 1916, which returns true only after a full day and the
 * configured number of days, and on success records the current time so the next period starts.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.LogUpdateCommand;
import com.baidu.AppConfig3;
import com.baidu.ImeGlobal;
import com.baidu.ActionHandler3;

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
        long previous = ImeGlobal.abTestConfig.getLong(configKey);
        long dif = cur - previous;
        long ms = 86400000L;
        long days = dif / ms;
        // The threshold comes from key 1806 when lockState is 3 and from key 1808 otherwise. The
        // separate dif < ms test keeps a threshold of 0 from allowing more than one run per day.
        if (dif < ms || days < (AppConfig3.lockState == 3
                ? ImeGlobal.abTestConfig.getInt(1806) : ImeGlobal.abTestConfig.getInt(1808))) {
            AppMethodBeat.o(105089);
            return false;
        }
        ImeGlobal.abTestConfig.setLong(configKey, cur);
        AppMethodBeat.o(105089);
        return true;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(105083);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(105083);
            return false;
        }

        // The interval check is evaluated last, so key 1916 is only updated when mode and every
        // setting already allow the upload.
        if (AppConfig3.mode > 0
                && ImeGlobal.abTestConfig.getBoolean(1839)
                && (ImeGlobal.abTestConfig.getBoolean(1820)
                || ImeGlobal.abTestConfig.getBoolean(1821))
                && checkUploadInterval((short) 1916)) {
            AppMethodBeat.o(105083);
            return true;
        }

        AppMethodBeat.o(105083);
        return false;
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(105092);
        LogUpdateCommand command = new LogUpdateCommand(appContext);
        AppMethodBeat.o(105092);
        return command;
    }
}
