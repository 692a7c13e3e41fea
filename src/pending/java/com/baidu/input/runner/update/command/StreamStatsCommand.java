package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.ModuleFinder;
import com.baidu.PrefsHolder;
import com.baidu.StreamStatsInit;
import com.baidu.UpdateListener;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.StreamStats;

/**
 * Uploads stream stats. Success and failure each count down once.
 */
public class StreamStatsCommand extends BaseUpdateCommand implements UpdateListener {

    public StreamStatsCommand(Context context) {
        super(context);
    }

    @Override
    public void onExecute() {
        AppMethodBeat.i(137513);
        // init module
        StreamStatsInit.init();
        // The module is enabled before the upload, and this command receives the result.
        ModuleFinder.find(StreamStats.class).setEnabled(true);
        ModuleFinder.find(StreamStats.class).upload(this);
        AppMethodBeat.o(137513);
    }

    @Override
    public void onFail() {
        AppMethodBeat.i(137515);
        countDownTask();
        AppMethodBeat.o(137515);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(137514);
        // 记录更新时间戳
        PrefsHolder.prefs.putLong("pref_key_strm_uptmstmp", System.currentTimeMillis());
        countDownTask();
        AppMethodBeat.o(137514);
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
