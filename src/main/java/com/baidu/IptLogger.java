package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A file logger of the input core. Lines are formatted on the caller's thread and written to
 * {@code <dir>/ipt.log} on the looper of its {@link LogFileConfig}; a log that outgrows the size
 * limit is moved to {@code ipt.log.bak} and a fresh one begins.
 */
public class IptLogger {

    private static final String FILE_NAME = "ipt.log";
    private static final String BACKUP_SUFFIX = ".bak";
    /** Buffered text is written once it holds this many chars, or on {@link #flush()}. */
    private static final int BUFFER_LIMIT = 8 * 1024;

    /**
     * Where and how the log is written.
     */
    public static class LogFileConfig {
        public final Looper looper;
        public final String logDir;
        public final int maxFileSize;
        public final boolean printToLogcat;

        /**
         * @param looper thread that writes the file
         * @param logDir folder of the log file
         * @param maxFileSize size in bytes after which the log is rotated
         * @param printToLogcat whether each line also goes to logcat
         */
        public LogFileConfig(Looper looper, String logDir, int maxFileSize, boolean printToLogcat) {
            this.looper = looper;
            this.logDir = logDir;
            this.maxFileSize = maxFileSize;
            this.printToLogcat = printToLogcat;
        }
    }

    private final LogFileConfig config;
    private final Handler handler;
    private final StringBuilder buffer = new StringBuilder();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    public IptLogger(LogFileConfig config) {
        this.config = config;
        this.handler = new Handler(config.looper);
    }

    /**
     * Adds one line: time, level, tag and message.
     *
     * @param level an {@link Log} priority such as {@link Log#DEBUG}
     */
    public void log(int level, String tag, String message) {
        if (config.printToLogcat) {
            Log.println(level, tag, String.valueOf(message));
        }
        boolean full;
        synchronized (buffer) {
            buffer.append(timeFormat.format(new Date())).append(' ')
                    .append(levelChar(level)).append('/').append(tag).append(": ")
                    .append(message).append('\n');
            full = buffer.length() >= BUFFER_LIMIT;
        }
        if (full) {
            flush();
        }
    }

    /** Writes the buffered lines to the file on the logger's thread. */
    public void flush() {
        handler.post(this::writeBuffer);
    }

    private void writeBuffer() {
        String text;
        synchronized (buffer) {
            if (buffer.length() == 0) {
                return;
            }
            text = buffer.toString();
            buffer.setLength(0);
        }
        File dir = new File(config.logDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, FILE_NAME);
        if (file.length() >= config.maxFileSize) {
            File backup = new File(dir, FILE_NAME + BACKUP_SUFFIX);
            backup.delete();
            file.renameTo(backup);
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, true);
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("IptLogger", "write failed: " + e);
        } finally {
            IoUtils2.closeQuietly(out);
        }
    }

    private static char levelChar(int level) {
        switch (level) {
            case Log.VERBOSE:
                return 'V';
            case Log.DEBUG:
                return 'D';
            case Log.INFO:
                return 'I';
            case Log.WARN:
                return 'W';
            case Log.ERROR:
                return 'E';
            default:
                return 'A';
        }
    }
}
