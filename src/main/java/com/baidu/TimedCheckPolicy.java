/*
 * Decides whether an update check is due and supplies the command to run. isEnabled is false when
 * isFeatureAvailable holds; otherwise it compares whole hours since a stored time against a
 * per-mode threshold.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TimedCheckPolicy extends BaseContextAware {
    public TimedCheckPolicy(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        boolean result = false;
        AppMethodBeat.i(144930);
        if (isFeatureAvailable()) {
            AppMethodBeat.o(144930);
        } else {
            result = isTimeElapsed(System.currentTimeMillis());
            AppMethodBeat.o(144930);
        }
        return result;
    }

    /**
     * A new command is built on each call.
     */
    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(144932);
        UpdateCommand5 updateCommand5 = new UpdateCommand5(this.appContext);
        AppMethodBeat.o(144932);
        return updateCommand5;
    }

    public final boolean isTimeElapsed(long now) {
        boolean elapsed = true;
        AppMethodBeat.i(144931);
        // Integer division drops partial hours, e.g. 3 h 59 min counts as 3.
        long hoursElapsed = (now - ImeGlobal.abTestConfig.getLongOption((short) 2022)) / 3600000;
        byte currentMode = AppConfig3.mode;
        // Modes 2 and 3 read option 2020, mode 4 reads 2019, and any other mode 2021.
        byte byteOption = (currentMode == 2 || currentMode == 3) ? ImeGlobal.abTestConfig.getByteOption(2020) : currentMode != 4 ? ImeGlobal.abTestConfig.getByteOption(2021) : ImeGlobal.abTestConfig.getByteOption(2019);
        // Values outside 1..168 fall back to 4 hours; e.g. a stored 0 with 5 hours elapsed returns
        // true.
        byte hour = (byteOption <= 0 || byteOption > 168) ? 4 : byteOption;
        if (hoursElapsed < ((long) hour)) {
            elapsed = false;
        }
        AppMethodBeat.o(144931);
        return elapsed;
    }
}
