package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.WaterflowUpdateCommand;
import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.UpdateCommand;

public class UploadWaterflowUpdateCommandFactory extends BaseUpdateCommandFactory {

    public UploadWaterflowUpdateCommandFactory(Context appContext) {
        super(appContext);
    }

    @Override
    public UpdateCommand createCommand() {
        AppMethodBeat.i(139453);
        WaterflowUpdateCommand command = new WaterflowUpdateCommand(appContext);
        AppMethodBeat.o(139453);
        return command;
    }

    @Override
    public boolean shouldCreate() {
        AppMethodBeat.i(139451);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(139451);
            return false;
        }
        // shouldCreate requires networkType > 0, so isWaterflowDue is only reached here with a
        // positive network type.
        if (AppContext.networkType > 0
                && AppCore.config.getBoolean(1839)
                && AppCore.config.getBoolean(1942)
                && isWaterflowDue()) {
            AppMethodBeat.o(139451);
            return true;
        }

        AppMethodBeat.o(139451);
        return false;
    }

    /**
     * Due when the whole hours since the time stored under key 2008 reach the interval for the
     * current network type. This method only reads key 2008 and never writes it.
     */
    public final boolean isWaterflowDue() {
        AppMethodBeat.i(139452);
        long now = System.currentTimeMillis();
        long interval = 3600000;
        long hours = (now - AppCore.config.getLong((short) 2008)) / interval;

        // The interval in hours depends on the network type; 0 falls back to 24
        int user = AppContext.networkType;
        // Types 2 and 3 read key 2002, type 4 reads key 2000, and every other value reads key
        // 2004.
        int itv = user != 2 && user != 3 ?
                (user != 4 ? AppCore.config.getInt(2004) :
                        AppCore.config.getInt(2000)) :
                AppCore.config.getInt(2002);

        // Example: the stored time is 30 hours ago and the interval key holds 0. The interval
        // falls back to 24, and 30 >= 24, so it is due.
        boolean result = hours >= (itv == 0 ? 24 : itv);
        AppMethodBeat.o(139452);
        return result;
    }
}
