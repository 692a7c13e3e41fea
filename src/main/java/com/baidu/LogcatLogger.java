/*
 * Sends debug, info, warn and error messages to Android's Log and can also copy this process's
 * logcat output into a file under logPath. init() first stops any earlier capture, then starts a
 * LogcatWriteTask on its own thread. The task and the logger share only the volatile running flag:
 * release() clears it and the worker loop checks it. logPath must be set before init() for a file
 * to be written.
 */
package com.baidu;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogcatLogger implements Logger3 {

    public String logPath;
    public LogcatWriteTask logTask;

    @Override
    public void init() {
        AppMethodBeat.i(30234);
        // Signals any earlier capture task to stop before a new one is created.
        release();
        // A null or empty path turns off file capture; the old task has already been signalled by
        // release().
        if (TextUtils.isEmpty(logPath)) {
            AppMethodBeat.o(30234);
            return;
        }
        // For example, a logPath of "/data/logs" gives "/data/logs/voicelog_" followed by the
        // LogFormatter suffix.
        logTask = new LogcatWriteTask(logPath + "/voicelog_" + LogFormatter.getFileSuffix());
        // A dedicated thread runs the long-lived loop, and shutdown() refuses further work while
        // letting the submitted task finish.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        logTask.executeOnExecutor(executor);
        executor.shutdown();
        AppMethodBeat.o(30234);
    }

    @Override
    public void release() {
        AppMethodBeat.i(30241);
        if (null != logTask && logTask.isRunning()) {
            // This clears only the task's flag and does not call AsyncTask.cancel, so the loop
            // ends after its next readLine returns.
            logTask.cancel();
        }
        AppMethodBeat.o(30241);
    }

    @Override
    public void debug(String tag, String msg) {
        AppMethodBeat.i(30256);
        Log.d(tag, msg);
        AppMethodBeat.o(30256);
    }

    @Override
    public void info(String tag, String msg) {
        AppMethodBeat.i(30249);
        Log.i(tag, msg);
        AppMethodBeat.o(30249);
    }

    @Override
    public void warn(String tag, String msg) {
        AppMethodBeat.i(30264);
        Log.w(tag, msg);
        AppMethodBeat.o(30264);
    }

    @Override
    public void error(String tag, String msg) {
        AppMethodBeat.i(30260);
        Log.e(tag, msg);
        AppMethodBeat.o(30260);
    }

    public String getLogPath() {
        return logPath;
    }

    /** Copies logcat output into a file until cancelled or the stream ends. */
    public static class LogcatWriteTask extends AsyncTask<Void, Void, Void> {

        public String filePath;
        /**
         * Volatile so that the worker thread sees a cancel made from another thread.
         */
        public volatile boolean running;

        public boolean isRunning() {
            return running;
        }

        public LogcatWriteTask(String filePath) {
            this.filePath = filePath;
            running = true;
        }

        public void cancel() {
            running = false;
        }

        @Override
        public Void doInBackground(Void... params) {
            AppMethodBeat.i(32830);
            BufferedReader reader = null;
            BufferedWriter writer = null;
            Process process = null;
            try {
                // The shell pipes logcat through grep on this process's pid, which keeps any line
                // containing that number.
                process = Runtime.getRuntime().exec(new String[] {"sh", "-c",
                        "logcat -v time | grep " + android.os.Process.myPid()});
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                File file = new File(filePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // FileWriter without the append flag truncates the file, so a second run with the
                // same name overwrites it.
                writer = new BufferedWriter(new FileWriter(file));
                String line;
                // Stops when cancelled or when logcat's output ends; a cancel takes effect only
                // after a blocked readLine returns.
                while (running && null != (line = reader.readLine())) {
                    writer.write(line + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (null != reader) {
                        reader.close();
                    }
                    if (null != writer) {
                        writer.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Ends the shell pipeline after both streams are closed.
                if (null != process) {
                    process.destroy();
                }
                AppMethodBeat.o(32830);
            }
            return null;
        }
    }
}
