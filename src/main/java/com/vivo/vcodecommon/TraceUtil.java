/*
 * Measures the time between paired begin and end calls keyed by a mark string, and logs the
 * duration in milliseconds under the caller's tag. Start times are kept in one static map guarded
 * by its own lock, so marks are shared across all tags and threads.
 */
package com.vivo.vcodecommon;

import android.os.SystemClock;
import androidx.annotation.Keep;
import android.util.ArrayMap;

import com.vivo.vcodecommon.logcat.LogUtil;

@Keep
public class TraceUtil {

    private static final int MAX = 200;
    private static final ArrayMap<String, Long> TAGS = new ArrayMap<>();

    /**
     * 开始跟踪某个耗时
     */
    public static void begin(String tag, String mark) {
        if (tag != null && mark != null) {
            synchronized (TAGS) {
                // 优化机制
                if (TAGS.size() > MAX) {
                    LogUtil.w(tag, "Trace reach threshold, ignore the mark: " + mark);
                    return;
                }
                Long aLong = TAGS.get(mark);
                if (aLong != null) {
                    LogUtil.w(tag, "Trace ignore the present mark: " + mark);
                }
                // A repeated begin overwrites the earlier start time, so end measures from the
                // latest begin.
                TAGS.put(mark, SystemClock.uptimeMillis());
                LogUtil.d(tag, mark + " begin");
            }
        }
    }

    /**
     * 结束跟踪某个耗时
     */
    public static void end(String tag, String mark) {
        if (tag != null && mark != null) {
            // The time is read before taking the lock, so any wait for the lock is not counted in
            // the duration.
            long now = SystemClock.uptimeMillis();
            synchronized (TAGS) {
                Long aLong = TAGS.remove(mark);
                if (aLong != null) {
                    LogUtil.d(tag, StringUtil.concat(mark, " end [", now - aLong, " ms]"));
                } else {
                    LogUtil.w(tag, "Trace no begin: " + mark);
                }
            }
        }
    }
}
