/*
 * Logging helpers built on android.util.Log: v() and d() emit only while LogCtrl.isLogEnabled() is
 * true, and i(), w() and e() pass straight through. The other helpers format richer data into
 * these calls: process map lines, map contents, throwables with their suppressed and cause
 * entries, and stream text. Two helpers write text to a file instead of to logcat. printMap and
 * printMyProcessMaps check the same flag, but printStackTrace logs at info level, so it is never
 * suppressed.
 */
package com.vivo.vcodecommon.logcat;

import android.os.Environment;
import android.os.Process;

import android.util.Log;
import com.vivo.vcodecommon.ProcessUtil;
import com.vivo.vcodecommon.StringUtil;
import com.vivo.vcodecommon.io.FileUtil;
import com.baidu.StreamUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * 日志工具，
 * 不要直接引入 {@link android.util.Log}, {@link com.baidu.LogPrinter}, {@link com.baidu.LogUtil2}
 * 这里将 LogPrinter#v()/d()/i()/w()/e() 封装了，其中 v()/d() 由 LogCtrl 控制.
 */
public final class LogUtil {
    /**
     * 打印maps文件中，包含 keyword 的内容
     *
     * @param tag     tag
     * @param keyword 关键字
     */
    public static void printMyProcessMaps(String tag, String keyword) {
        // Nothing is read when logging is off or an argument is null. Otherwise each non-null line
        // that FileUtil.getMatchedLines returns for keyword gets its own Log.d call.
        if (LogCtrl.isLogEnabled() && (tag != null) && (keyword != null)) {
            String mapsPath = ProcessUtil.myProcessMaps();
            File mapFile = new File(mapsPath);
            ArrayList<String> lines = FileUtil.getMatchedLines(mapFile, keyword);
            if (lines != null) {
                for (String line : lines) {
                    if (line != null) {
                        Log.d(tag, line);
                    }
                }
            }
        }
    }

    /**
     * Builds one message with a "[key:value]" line per entry, in the map's iteration order, plus a
     * final blank line; for example, entries a=1 and b=2 give "[a:1]\n[b:2]\n\n".
     */
    public static void printMap(String tag, Map<String, String> map) {
        if (LogCtrl.isLogEnabled() && (tag != null) && (map != null)) {
            StringBuilder builder = new StringBuilder(map.size());
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                builder.append('[').append(key).append(":").append(value).append(']');
                builder.append("\n");
            }
            d(tag, builder.append("\n").toString());
        }
    }

    /**
     * Captures the current thread's stack, including this method's own frame, and writes it
     * through saveLog to my_stack_trace.txt in the external storage root, replacing any earlier
     * copy.
     */
    public static void saveStackTrace() {
        File sdcardDir = Environment.getExternalStorageDirectory();
        StringBuilder builder = new StringBuilder();
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stackTraceElements) {
            builder.append(element.toString()).append("\n");
        }
        String path = StringUtil.concat(sdcardDir.getAbsolutePath(), File.separator, "my_stack_trace.txt");
        saveLog("saveStackTrace", path, builder.toString());
    }

    /**
     * Overwrites the file at path, because FileWriter is opened without append. It writes ">>>
     * start: " plus the current epoch milliseconds, then content. Nothing happens if any argument
     * is null, and failures such as a missing parent directory are logged rather than rethrown.
     */
    public static void saveLog(String tag, String path, String content) {
        if ((tag != null) && (path != null) && (content != null)) {
            FileWriter fileWriter = null;
            BufferedWriter bufferedWriter = null;
            long start = System.currentTimeMillis();
            try {
                File file = new File(path);
                // if file doesnt exists, then create it
                if (!file.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    file.createNewFile();
                }
                fileWriter = new FileWriter(file.getAbsoluteFile());
                bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write(">>> start: " + start + "\n" + content + "\n");
            } catch (Exception e) {
                Log.e((tag != null) ? tag : "", "saveLog", e);
            } finally {
                // The BufferedWriter is closed first so that its buffered text is flushed into the
                // FileWriter before that writer closes.
                StreamUtils.closeQuietly(bufferedWriter);
                StreamUtils.closeQuietly(fileWriter);
            }
        }
    }

    /**
     * Logs each line at info level, decoding with the platform default charset. Any Throwable is
     * logged through printStackTrace instead of being propagated, and closing the reader also
     * closes the stream.
     */
    public static void printInputStreamContent(String tag, InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        BufferedReader br = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream);
            br = new BufferedReader(inputStreamReader);
            String line;
            while ((line = br.readLine()) != null) {
                Log.i(tag, line);
            }
        } catch (Throwable t) {
            printStackTrace(tag, t);
        } finally {
            StreamUtils.closeQuietly(br);
            StreamUtils.closeQuietly(inputStreamReader);
        }
    }

    /**
     * 打印堆栈信息. 参考 {@link Throwable#printStackTrace()}, 将 suppressed 和 cause 信息也打印出来
     *
     * @param tag tag
     * @param t   throwable
     */
    public static void printStackTrace(String tag, Throwable t) {
        // Unlike the other helpers, this one rejects a null argument with NullPointerException
        // instead of ignoring it.
        if ((tag == null) || (t == null)) {
            throw new NullPointerException();
        }
        // Only the top throwable gets its frames listed. Suppressed entries and the single direct
        // cause appear through toString() only, deeper causes are not followed, and the
        // "Suppressed:" header appears even when none exist.
        StringBuilder sb = new StringBuilder();
        sb.append(t).append("\n");
        StackTraceElement[] stackTraceElements = t.getStackTrace();
        for (StackTraceElement ste : stackTraceElements) {
            sb.append("\tat ").append(ste).append("\n");
        }
        sb.append("\n");
        sb.append("Suppressed: ").append("\n");
        Throwable[] suppressed = t.getSuppressed();
        for (Throwable throwable : suppressed) {
            sb.append("\t").append(throwable).append("\n");
        }
        sb.append("\n");
        Throwable cause = t.getCause();
        if (cause != null) {
            sb.append("Caused by: ").append("\n");
            sb.append("\t").append(cause).append("\n");
        }
        i(tag, sb.toString());
    }

    /**
     * Produces, for example, "uid: 10086, pid: 1234, tid: 1234(1)": the Process ids, followed by
     * the Java thread id in parentheses.
     */
    public static String getUidPidTid() {
        return "uid: " + Process.myUid() + ", pid: " + Process.myPid() + ", tid: " + Process.myTid()
                + "(" + Thread.currentThread().getId() + ")";
    }

    /**
     * v() and d() are gated by LogCtrl and return 0 when suppressed. i(), w() and e() always reach
     * Log.
     */
    public static int v(String tag, String msg) {
        return LogCtrl.isLogEnabled() ? Log.v(tag, msg) : 0;
    }

    public static int v(String tag, String msg, Throwable tr) {
        return LogCtrl.isLogEnabled() ? Log.v(tag, msg, tr) : 0;
    }

    public static int d(String tag, String msg) {
        return LogCtrl.isLogEnabled() ? Log.d(tag, msg) : 0;
    }

    public static int d(String tag, String msg, Throwable tr) {
        return LogCtrl.isLogEnabled() ? Log.d(tag, msg, tr) : 0;
    }

    public static int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    public static int i(String tag, String msg, Throwable tr) {
        return Log.i(tag, msg, tr);
    }

    public static int w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    public static int w(String tag, Throwable tr) {
        return Log.w(tag, tr);
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
}
