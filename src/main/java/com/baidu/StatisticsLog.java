package com.baidu;

import android.util.Log;

/** Debug log of the statistics module: silent unless debug is set. */
public final class StatisticsLog {
    public static final String TAG = "Statistics";
    public static volatile boolean debug;

    private StatisticsLog() {
    }

    /** Logs the given parts joined by spaces, only in debug. */
    public static void log(Object... parts) {
        if (!debug || parts == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part);
        }
        Log.d(TAG, sb.toString());
    }
}
