/*
 * Holds reporting settings in one lazily created shared instance and sends event "12" through
 * StatisticsReporter, at most ten times until reset restores the quota.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class StatsConfig implements Marker14 {
    public static volatile StatsConfig instance;
    public String userId;
    /**
     * Reports left; each reportSelected that sends an event uses one, and a call at zero sends
     * nothing.
     */
    public int quota = 10;
    public String channel;
    public int mode = 1;
    public String appId;

    /**
     * Double-checked locking; the volatile field lets the unlocked first check see a fully built
     * instance.
     */
    public static StatsConfig getInstance() {
        AppMethodBeat.i(5188);
        if (instance == null) {
            synchronized (StatsConfig.class) {
                try {
                    if (instance == null) {
                        instance = new StatsConfig();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(5188);
                    throw th;
                }
            }
        }
        StatsConfig statsConfig = instance;
        AppMethodBeat.o(5188);
        return statsConfig;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setChannel(String str) {
        AppMethodBeat.i(5202);
        // A null or empty channel is stored as "", so getChannel returns null only before the
        // first set.
        this.channel = TextUtils.isEmpty(str) ? "" : str;
        AppMethodBeat.o(5202);
    }

    public String getChannel() {
        return this.channel;
    }

    public void setAppId(String str) {
        this.appId = str;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setMode(int i) {
        this.mode = i;
    }

    public int getMode() {
        return this.mode;
    }

    /**
     * Restores the defaults: quota 10, mode 1, and "" for user id, app id and channel.
     */
    public void reset() {
        AppMethodBeat.i(5209);
        this.quota = 10;
        setUserId("");
        setMode(1);
        setAppId("");
        setChannel("");
        AppMethodBeat.o(5209);
    }

    public void reportSelected(String str, String str2) {
        AppMethodBeat.i(5220);
        // With quota 1 this call sends and leaves 0, so the next call returns without reporting.
        if (this.quota > 0) {
            this.quota--;
            StatisticsEvent statisticsEvent = new StatisticsEvent("12");
            statisticsEvent.putContent("selected", str);
            // tn is the current time in milliseconds; period is added only when non-empty.
            statisticsEvent.putContent("tn", Long.valueOf(System.currentTimeMillis()));
            if (!TextUtils.isEmpty(str2)) {
                statisticsEvent.putContent("period", str2);
            }
            StatisticsReporter.report(statisticsEvent);
        }
        AppMethodBeat.o(5220);
    }
}
