/*
 * Persists reward-video state in AppPrefs.defaultLog under keys built from a name, an int scope
 * and a config string. setWatchLimits stores the expiry length and the required watch count.
 * activate stores an expiry timestamp and resets the watched count to zero, and reads report zero
 * watches once that timestamp has passed. In the stored activation time, -1 means never activated
 * and -2 means activated without expiry; neither ever counts as expired.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class RewardVideoConfig {
    public static final RewardVideoConfig INSTANCE;

    static {
        AppMethodBeat.i(24047);
        INSTANCE = new RewardVideoConfig();
        AppMethodBeat.o(24047);
    }

    public final void setWatchLimits(int layout, String str, int numDays, int watchCount) {
        AppMethodBeat.i(23987);
        Preconditions4.checkNotNull(str, "config");
        AppPrefs.defaultLog.putInt(buildKey("reward_video_expire_days", layout, str), numDays);
        AppPrefs.defaultLog.putInt(buildKey("reward_video_all_watch_times", layout, str), watchCount);
        int watchedTimes = getWatchedTimes(layout, str);
        // Activation happens at once when the watched count already reaches the new required
        // count. For example, watchCount 3 with 3 watched activates, but with 2 watched it does
        // not. An expired scope reads as 0 watched, so it is not reactivated here.
        if (watchCount > 0 && watchedTimes > 0 && watchCount <= watchedTimes) {
            activate(layout, str);
        }
        AppMethodBeat.o(23987);
    }

    public final int getExpireDays(int i, String str) {
        AppMethodBeat.i(23997);
        Preconditions4.checkNotNull(str, "config");
        int i2 = AppPrefs.defaultLog.getInt(buildKey("reward_video_expire_days", i, str), 0);
        AppMethodBeat.o(23997);
        return i2;
    }

    public final long getActivatedTime(int i, String str) {
        AppMethodBeat.i(24020);
        Preconditions4.checkNotNull(str, "config");
        long j = AppPrefs.defaultLog.getLong(buildKey("reward_video_activated_time", i, str), -1);
        AppMethodBeat.o(24020);
        return j;
    }

    public final int getWatchedTimes(int i, String str) {
        AppMethodBeat.i(24028);
        Preconditions4.checkNotNull(str, "config");
        int i2 = 0;
        // Past expiry the stored count is ignored and 0 is reported, though the stored value
        // itself is left as is.
        if (!isExpired(i, str)) {
            i2 = AppPrefs.defaultLog.getInt(buildKey("reward_video_watched_times", i, str), 0);
        }
        AppMethodBeat.o(24028);
        return i2;
    }

    public final boolean isExpired(int i, String str) {
        AppMethodBeat.i(24037);
        Preconditions4.checkNotNull(str, "config");
        boolean isExpiredAt = isExpiredAt(getActivatedTime(i, str));
        AppMethodBeat.o(24037);
        return isExpiredAt;
    }

    public final void clearActivatedTime(int i, String str) {
        AppMethodBeat.i(24015);
        Preconditions4.checkNotNull(str, "config");
        AppPrefs.defaultLog.putLong(buildKey("reward_video_activated_time", i, str), -1);
        AppMethodBeat.o(24015);
    }

    public final void activate(int i, String str) {
        AppMethodBeat.i(24006);
        Preconditions4.checkNotNull(str, "config");
        // Example: expireDays 3 stores getDayStartMillis() + 4 × 86,400,000 − 1,000, that is start
        // + 345,599,000 ms. expireDays of 0 or less stores -2. The product is computed in long.
        int expireDays = getExpireDays(i, str);
        // -2 marks no expiry; otherwise expires one second before the end of the last day
        AppPrefs.defaultLog.putLong(buildKey("reward_video_activated_time", i, str), expireDays <= 0 ? -2 : (AdRuntimeConfig.INSTANCE.getDayStartMillis() + (expireDays + 1) * ((long) 86400000)) - ((long) 1000));
        setWatchedTimes(i, str, 0);
        AppMethodBeat.o(24006);
    }

    public final int getAllWatchTimes(int i, String str) {
        AppMethodBeat.i(23991);
        Preconditions4.checkNotNull(str, "config");
        // With nothing stored, the required count defaults to 1.
        int i2 = AppPrefs.defaultLog.getInt(buildKey("reward_video_all_watch_times", i, str), 1);
        AppMethodBeat.o(23991);
        return i2;
    }

    public final void setWatchedTimes(int i, String str, int watchedCount) {
        AppMethodBeat.i(24023);
        Preconditions4.checkNotNull(str, "config");
        AppPrefs.defaultLog.putInt(buildKey("reward_video_watched_times", i, str), watchedCount);
        AppMethodBeat.o(24023);
    }

    public final String buildKey(String str, int scope, String tag) {
        AppMethodBeat.i(24033);
        // For example, buildKey("reward_video_expire_days", 2, "a") gives
        // "reward_video_expire_days_2_a".
        str = str + '_' + scope + '_' + tag;
        AppMethodBeat.o(24033);
        return str;
    }

    public final boolean isExpiredAt(long expiredTime) {
        AppMethodBeat.i(24042);
        // Only positive timestamps can expire, so -1 and -2 always read as not expired.
        boolean z = expiredTime > 0 && AdRuntimeConfig.INSTANCE.getCurrentTime() > expiredTime;
        AppMethodBeat.o(24042);
        return z;
    }
}
