/*
 * Stand-in for android.util.FtLog, the log class of vivo's system framework (present only on
 * vivo phones). Each call writes the same message through android.util.Log.
 */
package android.util;

/** Stand-in: forwards vivo framework logging to {@link Log}. */
public final class FtLog {

    private FtLog() {
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
