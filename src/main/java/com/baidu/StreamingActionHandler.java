package com.baidu;

import android.content.Context;

import com.baidu.stats.impl.StreamStats;

/**
 * Uploads the stream stats; a success records the time, which the next check counts from.
 */
public class StreamingActionHandler extends UpdateCommand10 implements LoadCallback {

    public StreamingActionHandler(Context context) {
        super(context);
    }

    @Override
    public void doRun() {
        StreamStatsInitializer.init();
        ServiceLocator5.get(StreamStats.class).saveToStorage(this);
    }

    @Override
    public void onSuccess() {
        AppPrefs.defaultLog.putLong("pref_key_strm_uptmstmp", System.currentTimeMillis());
        countDownTask();
    }

    @Override
    public void onFailure() {
        countDownTask();
    }

    @Override
    public int getTaskCount() {
        return 1;
    }
}
