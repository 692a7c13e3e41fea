/*
 * Lazily creates one process-wide manager that forwards log lines and flush requests to an
 * IptLogger. Call getInstance, then init with a Context. init builds the logger once, on a
 * dedicated HandlerThread, with files under the app's external files directory. Until init has
 * run, log and flush do nothing, so early messages are dropped rather than queued.
 */
package com.baidu;

import android.content.Context;
import android.os.HandlerThread;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class ProfilerLogManager {
    public static volatile ProfilerLogManager instance = null;
    public static volatile boolean initialized = false;
    public IptLogger logger;

    public static ProfilerLogManager getInstance() {
        ProfilerLogManager profilerLogManager;
        AppMethodBeat.i(26897);
        // Uses double-checked locking on the class object. Making instance volatile keeps another
        // thread from seeing a half-built object.
        if (instance == null) {
            Class<ProfilerLogManager> cls = ProfilerLogManager.class;
            synchronized (cls) {
                try {
                    if (instance == null) {
                        instance = new ProfilerLogManager();
                    }
                } catch (Throwable th) {
                    // Throwable is caught only so the trace bracket is closed before the exception
                    // is rethrown.
                    AppMethodBeat.o(26897);
                    throw th;
                }
            }
        }
        profilerLogManager = instance;
        AppMethodBeat.o(26897);
        return profilerLogManager;
    }

    public void init(Context context) {
        AppMethodBeat.i(26906);
        // initialized is static while logger belongs to the instance, so init on any instance
        // marks the work as done for all instances.
        if (!initialized) {
            synchronized (ProfilerLogManager.class) {
                try {
                    if (!initialized) {
                        createLogger(context);
                        initialized = true;
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(26906);
                    throw th;
                }
            }
        }
        AppMethodBeat.o(26906);
    }

    public final void createLogger(Context context) {
        AppMethodBeat.i(26921);
        if (this.logger == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(context.getApplicationContext().getExternalFilesDir("").getAbsolutePath());
            char c = File.separatorChar;
            sb.append(c);
            sb.append("iptcoreLogger");
            String logDir = sb.toString();
            HandlerThread handlerThread = new HandlerThread("IptCoreProfilerLogger");
            // The thread must be started before getLooper is called, because getLooper returns
            // null for a thread that has not started.
            handlerThread.start();
            IptLogger.LogFileConfig logFileConfig = new IptLogger.LogFileConfig(handlerThread.getLooper(), logDir, 512000, false);
            this.logger = new IptLogger(logFileConfig);
        }
        AppMethodBeat.o(26921);
    }

    public void log(int i, String str, String str2) {
        AppMethodBeat.i(26924);
        IptLogger iptLogger = this.logger;
        if (iptLogger != null) {
            iptLogger.log(i, str, str2);
        }
        AppMethodBeat.o(26924);
    }

    public void flush() {
        AppMethodBeat.i(26930);
        IptLogger iptLogger = this.logger;
        if (iptLogger != null) {
            iptLogger.flush();
        }
        AppMethodBeat.o(26930);
    }
}
