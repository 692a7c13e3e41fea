/*
 * Gates and builds the WaterflowUpdateCommand. isEnabled needs the base feature check, a positive
 * AppConfig3.mode and boolean settings 1839 and 1942. It then needs isWaterflowDue, which compares
 * the whole hours since timestamp key 2008 against an hour count chosen by mode. Unlike the daily
 * checks in the upload factories, isWaterflowDue only reads the timestamp and never writes it.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.WaterflowUpdateCommand;
import com.baidu.AppConfig3;
import com.baidu.ImeGlobal;
import com.baidu.ActionHandler3;

public class UploadWaterflowUpdateCommandFactory extends BaseUpdateCommandFactory {

    public UploadWaterflowUpdateCommandFactory(Context appContext) {
        super(appContext);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(139453);
        WaterflowUpdateCommand command = new WaterflowUpdateCommand(appContext);
        AppMethodBeat.o(139453);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(139451);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(139451);
            return false;
        }
        if (AppConfig3.mode > 0
                && ImeGlobal.abTestConfig.getBoolean(1839)
                && ImeGlobal.abTestConfig.getBoolean(1942)
                && isWaterflowDue()) {
            AppMethodBeat.o(139451);
            return true;
        }

        AppMethodBeat.o(139451);
        return false;
    }

    public final boolean isWaterflowDue() {
        AppMethodBeat.i(139452);
        long now = System.currentTimeMillis();
        long interval = 3600000;
        // Integer division drops partial hours, so 30.9 hours elapsed counts as 30.
        long hours = (now - ImeGlobal.abTestConfig.getLong((short) 2008)) / interval;

        // The interval in hours depends on the network type; 0 falls back to 24
        int user = AppConfig3.mode;
        // Modes 2 and 3 read key 2002, mode 4 reads key 2000, and every other mode reads key 2004.
        int itv = user != 2 && user != 3 ?
                (user != 4 ? ImeGlobal.abTestConfig.getInt(2004) :
                        ImeGlobal.abTestConfig.getInt(2000)) :
                ImeGlobal.abTestConfig.getInt(2002);

        // Example: 25 hours elapsed with itv 0 is compared against 24 and is due; with itv 48 it
        // is not.
        boolean result = hours >= (itv == 0 ? 24 : itv);
        AppMethodBeat.o(139452);
        return result;
    }
}
