/*
 * Decides whether a recurring popup may be shown. isEnabled combines several config switches with
 * checkDailyQuota, which limits showings by whole days elapsed since a timestamp stored under a
 * short key. getTarget supplies the UpdateCommand9 that is run when the check passes.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DailyPopupChecker extends BaseContextAware {
    public DailyPopupChecker(Context appContext) {
        super(appContext);
    }

    /**
     * Compares whole days since the stored time with an interval picked by lockState, and stores
     * the current time on success so counting starts again. Example: last time 3.5 days ago gives
     * days 3; with interval 3 it returns true and resets the time, with interval 4 it returns
     * false and leaves the time unchanged.
     */
    public final boolean checkDailyQuota(short key) {
        AppMethodBeat.i(143090);
        long curTime = System.currentTimeMillis();
        long lastTime = ImeGlobal.abTestConfig.getLongOption(key);
        long delta = curTime - lastTime;
        long interval;
        // 86400000 ms is one day, so less than a day never passes, even when the interval is 0.
        if (delta >= 86400000L) {
            long days = delta / 86400000L;
            if (AppConfig3.lockState == 3) {
                interval = ImeGlobal.abTestConfig.getInt(1806);
            } else {
                interval = ImeGlobal.abTestConfig.getInt(1808);
            }
            if (days >= interval) {
                ImeGlobal.abTestConfig.setLongOption(key, curTime);
                AppMethodBeat.o(143090);
                return true;
            }
        }
        AppMethodBeat.o(143090);
        return false;
    }

    @Override
    public boolean isEnabled(){
        AppMethodBeat.i(143089);
        // A true isFeatureAvailable suppresses the popup before any quota is checked.
        if(isFeatureAvailable()){
            AppMethodBeat.o(143089);
            return false;
        }

        // && short-circuits, so checkDailyQuota runs, and rewrites its timestamp, only when all
        // earlier conditions hold.
        if(AppConfig3.mode > 0 &&
                ImeGlobal.abTestConfig.getBoolean(1839) &&
                ImeGlobal.abTestConfig.getBoolean(1819) &&
                checkDailyQuota((short) 1864)){
            AppMethodBeat.o(143089);
            return true;
        } else {
            AppMethodBeat.o(143089);
            return false;
        }
    }

    @Override
    public ActionHandler3 getTarget(){
        AppMethodBeat.i(143091);
        UpdateCommand9 task = new UpdateCommand9(appContext);
        AppMethodBeat.o(143091);
        return task;
    }
}
