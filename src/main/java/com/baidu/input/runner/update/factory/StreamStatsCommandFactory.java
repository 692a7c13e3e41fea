/*
 * Enables the stream stats upload when option 2439 is on, mode is positive, option 1839 is
 * enabled, the "pref_key_strm_switch" preference is on, and at least 24 whole hours have passed
 * since the time StreamStatsCommand records after a successful save.
 */
package com.baidu.input.runner.update.factory;

import android.content.Context;

import com.baidu.AppConfig3;
import com.baidu.ImeGlobal;
import com.baidu.AppPrefs;
import com.baidu.ActionHandler3;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.StreamStatsCommand;

public class StreamStatsCommandFactory extends BaseUpdateCommandFactory {

    public StreamStatsCommandFactory(Context context) {
        super(context);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(126963);
        StreamStatsCommand command = new StreamStatsCommand(appContext);
        AppMethodBeat.o(126963);
        return command;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(126962);
        if (isFeatureDisabled()) {
            AppMethodBeat.o(126962);
            return false;
        }

        // The preference defaults to true, so a device that has never written it counts as
        // switched on.
        boolean result = (AppConfig3.mode > 0 && ImeGlobal.abTestConfig.isEnabled(1839) && AppPrefs.defaultLog.getBoolean
                ("pref_key_strm_switch", true));
        if (result) {
            // A missing timestamp reads as 0, so the elapsed time is huge and the first check
            // passes.
            long prevUpdateTimeStamp = AppPrefs.defaultLog.getLong("pref_key_strm_uptmstmp", 0);
            long deltaTime = (System.currentTimeMillis() - prevUpdateTimeStamp);
            // Division truncates: 23 h 59 min gives 23, which is below 24, so the command stays
            // off.
            long hour = deltaTime / (1000 * 3600);
            // 上一次更新时间点到现在过去>=24小时为真
            long period = 24;
            result = (hour >= period);
        }
        AppMethodBeat.o(126962);
        return result;
    }
}
