/*
 * Moves log writing onto a Handler. log posts each entry with the level as the message code and
 * the text as its object, dropping the tag. CsvFileLogHandler then appends that text, in posting
 * order, to a series of CSV files on its Looper's thread.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 把日志消息放到Handler队列里面处理
 */
public class HandlerLogger implements Logger16 {
    public final Handler handler;

    public HandlerLogger(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int level, String tag, String msg) {
        AppMethodBeat.i(40909);
        handler.sendMessage(handler.obtainMessage(level, msg));
        AppMethodBeat.o(40909);
    }

    /**
     * CSV的日志存储类
     */
    public static class CsvFileLogHandler extends Handler {
        public final String logDir;
        public final int maxFileSize;

        public CsvFileLogHandler(Looper looper, String logDir, int maxFileSize) {
            super(looper);
            this.logDir = logDir;
            this.maxFileSize = maxFileSize;
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(41195);
            // Expects a String object, as log posts it; anything else fails the cast.
            String message = (String) msg.obj;
            File f = getLogFile(logDir, "logs");
            FileWriter writer = null;
            try {
                writer = new FileWriter(f, true);
                writeLine(writer, message);
                writer.flush();
                writer.close();
            } catch (IOException e) {
                // On a write error the writer is closed quietly and the message is lost.
                if (writer != null) {
                    try {
                        writer.flush();
                    } catch (IOException e2) {
                        // DO NOTHING
                    }
                    try {
                        writer.close();
                    } catch (IOException e2) {
                        // DO NOTHING
                    }
                }
            }
            AppMethodBeat.o(41195);
        }

        public final void writeLine(FileWriter writer, String message) throws IOException {
            AppMethodBeat.i(41203);
            // The text is appended as given; no line break is added.
            writer.append(message);
            AppMethodBeat.o(41203);
        }


        /**
         * Scans category_0.csv, category_1.csv and onward up to the first missing index. It reuses
         * the last existing file unless that file has reached maxFileSize bytes, in which case the
         * missing name starts a new file. Example: if logs_1.csv is the last file and holds 500 of
         * 1024 bytes, it returns logs_1.csv; at 1024 bytes it returns logs_2.csv. The size is
         * checked before writing, so a file can pass the limit by one message.
         */
        public final File getLogFile(String dir, String category) {
            AppMethodBeat.i(41217);
            File parent = new File(dir);
            if (!parent.exists()) {
                parent.mkdirs();
            }

            File last = null;
            File f = new File(parent, String.format("%s_%s.csv", category, 0));
            int i = 0;
            while (f.exists()) {
                last = f;
                f = new File(parent, String.format("%s_%s.csv", category, ++i));
            }

            if (last != null) {
                if (last.length() >= maxFileSize) {
                    AppMethodBeat.o(41217);
                    return f;
                } else {
                    AppMethodBeat.o(41217);
                    return last;
                }
            } else {
                AppMethodBeat.o(41217);
                return f;
            }
        }
    }
}
