/*
 * Initializes the stream stats module, enables it, and asks it to save to storage, with this
 * command as the load callback. Either outcome counts down the command's single task. Only success
 * records the update time, and StreamStatsCommandFactory reads that time to keep runs at least 24
 * hours apart.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.AppPrefs;
import com.baidu.LoadCallback;
import com.baidu.ServiceLocator5;
import com.baidu.StreamStatsInitializer;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.StreamStats;

public class StreamStatsCommand extends BaseUpdateCommand implements LoadCallback {

    public StreamStatsCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(137513);
        // init module
        StreamStatsInitializer.init();
        ServiceLocator5.get(StreamStats.class).setEnabled(true);
        // Completion is reported only through onSuccess or onFailure, so onExecute itself never
        // counts down.
        ServiceLocator5.get(StreamStats.class).saveToStorage(this);
        AppMethodBeat.o(137513);
    }

    @Override
    public void onFailure() {
        AppMethodBeat.i(137515);
        // A failure leaves the stored timestamp untouched, so the factory may enable the command
        // again on its next check.
        countDownTask();
        AppMethodBeat.o(137515);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(137514);
        // 记录更新时间戳
        AppPrefs.defaultLog.putLong("pref_key_strm_uptmstmp", System.currentTimeMillis());
        countDownTask();
        AppMethodBeat.o(137514);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
