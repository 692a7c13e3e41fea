/*
 * Decides whether the ad info update is due by comparing the hours since the time stored in long
 * option 2022 against an interval in hours. The interval is read from one of three byte options
 * chosen by AppConfig3.mode. getTarget builds a new AdInfoUpdateCommand bound to the application
 * context.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.AppConfig3;
import com.baidu.ImeGlobal;
import com.baidu.ActionHandler3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.AdInfoUpdateCommand;

public class AdInfoUpdateCommandFactory extends BaseUpdateCommandFactory {

    public AdInfoUpdateCommandFactory(Context context) {
        super(context);
    }

    public final boolean isIntervalElapsed(long now) {
        AppMethodBeat.i(134569);
        // hours since the last update
        long multi = (now - ImeGlobal.abTestConfig.getLongOption((short) 2022)) / (1000L * 3600);
        byte period;
        // Modes 1, 5, 6 and any unlisted mode use byte 2021; modes 2 and 3 use 2020; mode 4 uses
        // 2019.
        switch (AppConfig3.mode) {
            case 1:
            case 5:
            case 6:
                period = ImeGlobal.abTestConfig.getByte(2021);
                break;
            case 2:
            case 3:
                period = ImeGlobal.abTestConfig.getByte(2020);
                break;
            case 4:
                period = ImeGlobal.abTestConfig.getByte(2019);
                break;
            default:
                period = ImeGlobal.abTestConfig.getByte(2021);
        }
        // an interval outside 1..168 hours falls back to 4 hours
        period = ((period > 0 && period <= 7 * 24) ? period : 4);
        AppMethodBeat.o(134569);
        // With an interval of 6 and 7 hours elapsed, 7 >= 6 gives true; with 5 hours it gives
        // false.
        return (multi >= period);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(134568);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(134568);
            return false;
        }
        boolean flag = isIntervalElapsed(System.currentTimeMillis());
        AppMethodBeat.o(134568);
        return flag;
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(134570);
        AdInfoUpdateCommand command = new AdInfoUpdateCommand(appContext);
        AppMethodBeat.o(134570);
        return command;
    }
}
