/*
 * Decides whether the stream statistics command is due and supplies that command as the target.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.runner.update.command.StreamStatsCommand;

public class StreamingSwitchAdapter extends BaseContextAware {

    /**
     * @param context The provider context
     */
    public StreamingSwitchAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(135414);
        // When isFeatureAvailable reports true, the switch is off whatever the other checks say.
        if (isFeatureAvailable()) {
            AppMethodBeat.o(135414);
            return false;
        }

        if (AppConfig3.mode > 0
                && ImeGlobal.abTestConfig.isEnabled(1839)
                && AppPrefs.defaultLog.getBoolean("pref_key_strm_switch", true)) {
            // Elapsed time is cut to whole hours, so 23 hours 59 minutes counts as 23 and is not
            // due; a missing timestamp reads as 0 and is due.
            long now = System.currentTimeMillis();
            long lastTime = AppPrefs.defaultLog.getLong("pref_key_strm_uptmstmp", 0);

            // at least 24 hours since the last update
            boolean due = (now - lastTime) / (60 * 60 * 1000) >= 24;
            AppMethodBeat.o(135414);
            return due;
        }
        AppMethodBeat.o(135414);
        return false;
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(135415);
        // Builds a new command on each call.
        ActionHandler3 handler = new StreamStatsCommand(appContext);
        AppMethodBeat.o(135415);
        return handler;
    }
}
