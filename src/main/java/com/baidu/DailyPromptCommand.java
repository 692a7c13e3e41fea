/*
 * Enables its target, an UpdateCommand12, only when several A/B-config flags agree and at least a
 * configured number of whole days has passed since it was last enabled. isDailyDue both tests and
 * records that time, so it must be the last check evaluated.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DailyPromptCommand extends BaseContextAware {
    public DailyPromptCommand(Context context) {
        super(context);
    }

    @Override // com.baidu.BaseContextAware
    public boolean isEnabled() {
        AppMethodBeat.i(113368);
        if (isFeatureAvailable()) {
            AppMethodBeat.o(113368);
            return false;
        } else if (AppConfig3.mode <= 0 || !ImeGlobal.abTestConfig.getBoolean((short) 1839) || (!(ImeGlobal.abTestConfig.getBoolean((short) 1820) || ImeGlobal.abTestConfig.getBoolean((short) 1821)) || !isDailyDue((short) 1916))) {
            AppMethodBeat.o(113368);
            return false;
        } else {
            AppMethodBeat.o(113368);
            return true;
        }
    }

    public final boolean isDailyDue(short s) {
        AppMethodBeat.i(113379);
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - ImeGlobal.abTestConfig.getLong(s);
        // Whole days since the stored time must reach the configured count, read from key 1806
        // when lockState is 3 and from 1808 otherwise. Example: a stamp 3.5 days old gives 3 whole
        // days, which passes for a count of 3 and fails for 4. The first test demands at least one
        // full day even when the count is 0.
        if (elapsed < 86400000L || elapsed / 86400000L < (AppConfig3.lockState == 3 ? ImeGlobal.abTestConfig.getInt((short) 1806) : ImeGlobal.abTestConfig.getInt((short) 1808))) {
            AppMethodBeat.o(113379);
            return false;
        }
        // Saving the current time restarts the interval, so any call within the next day after a
        // true result returns false.
        ImeGlobal.abTestConfig.setLong(s, currentTimeMillis);
        AppMethodBeat.o(113379);
        return true;
    }

    @Override // com.baidu.BaseContextAware
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(113384);
        UpdateCommand12 handler = new UpdateCommand12(this.appContext);
        AppMethodBeat.o(113384);
        return handler;
    }
}
