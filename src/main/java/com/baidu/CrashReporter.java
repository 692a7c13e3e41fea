package com.baidu;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Records the app's Java crashes: install() puts a handler before the process's own one, which
 * keeps each uncaught exception as a line of a file of the app (the record's main text is a JSON
 * array of its stack trace and the app's info), tells the watcher, and hands the crash on.
 * loadLogs() gives the records kept, clearLogs() drops them.
 */
public class CrashReporter {
    private final CrashHandlerBase handler;
    private final File file;

    public CrashReporter(CrashHandlerBase handler) {
        this.handler = handler;
        this.file = new File(handler.getApplicationContext().getFilesDir(), "crash_records");
    }

    public void install() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            boolean handled = false;
            try {
                handled = report(throwable);
            } catch (Throwable t) {
                handler.onError(t);
            }
            if (!handled && previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    /** Records the throwable as a crash; true when the watcher handled it. */
    public synchronized boolean report(Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        String main = new JSONArray().put(trace.toString()).put(handler.appInfo()).toString();
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write((main + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            handler.onError(e);
        }
        handler.onLog("crash recorded: " + throwable);
        return handler.onCrash(record(main), false);
    }

    public synchronized void loadLogs(ListCallback2<NativeModeSettings> callback) {
        List<NativeModeSettings> logs = new ArrayList<>();
        try {
            if (file.exists()) {
                for (String main : new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n")) {
                    if (!main.isEmpty()) {
                        logs.add(record(main));
                    }
                }
            }
        } catch (Exception e) {
            Log.w("CrashReporter", e);
        }
        callback.onLoaded(logs);
    }

    private static NativeModeSettings record(String main) {
        NativeModeSettings record = new NativeModeSettings(main, false);
        record.setExtend("[]");
        return record;
    }

    public synchronized void clearLogs() {
        file.delete();
    }
}
