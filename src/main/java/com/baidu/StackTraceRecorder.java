/*
 * Captures the current call stack when record is reached through beforeRemoveView, and keeps the
 * three newest traces in the static list logs. The singleton is created in the static initializer;
 * if that fails, the error is kept and getInstance throws NoAspectBoundException with it as the
 * cause. record asks buildStackTrace for a timestamped, possibly truncated trace and skips null or
 * empty results. addLog then appends the trace and evicts the oldest entry.
 */
package com.baidu;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

/**
 * 堆栈记录aop
 */
public class StackTraceRecorder {

    public static StackTraceRecorder INSTANCE;
    public static CopyOnWriteArrayList<String> logs = new CopyOnWriteArrayList<>();
    /**
     * Setting this to false makes record return at once without building a trace.
     */
    public static boolean enabled = true;
    public static Throwable initError;

    static {
        AppMethodBeat.i(103160);
        try {
            createInstance();
        } catch (Throwable error) {
            initError = error;
        }
        AppMethodBeat.o(103160);
    }

    public static void createInstance() {
        AppMethodBeat.i(103174);
        INSTANCE = new StackTraceRecorder();
        AppMethodBeat.o(103174);
    }

    public static StackTraceRecorder getInstance() {
        AppMethodBeat.i(103167);
        StackTraceRecorder instance = INSTANCE;
        if (instance == null) {
            NoAspectBoundException e = new NoAspectBoundException("com.baidu.input.ViewGroupRemoveMethodHook", initError);
            AppMethodBeat.o(103167);
            throw e;
        }
        AppMethodBeat.o(103167);
        return instance;
    }

    public void record(JoinPoint joinPoint) {
        AppMethodBeat.i(103138);
        if (!enabled) {
            AppMethodBeat.o(103138);
            return;
        }
        String trace = this.buildStackTrace();
        try {
            if (!TextUtils.isEmpty(trace)) {
                addLog(logs, trace);
            }
        } catch (Exception e) {

        }
        AppMethodBeat.o(103138);
    }

    public String buildStackTrace() {
        AppMethodBeat.i(103154);
        // A thread counts as main when it is the main Looper's thread. new Throwable captures the
        // stack of the current call, including this method's own frames.
        boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
        String trace = Log.getStackTraceString(new Throwable());
        // Traces from the main thread are only kept when they involve animation, layout or drawing
        if (isMainThread && !trace.contains("Animation") && !trace.contains("layout") && !trace.contains("draw")) {
            AppMethodBeat.o(103154);
            return null;
        }
        String formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // Only the trace is cut, to its first 3072 characters, and the timestamp and isMain prefix
        // go in front of it. A 5000-character trace therefore yields the prefix followed by 3072
        // trace characters.
        if (trace.length() > 3072) {
            String result = formatTime + ",isMain: " + isMainThread + ";" + trace.substring(0, 3072);
            AppMethodBeat.o(103154);
            return result;
        }
        String result = formatTime + ",isMain: " + isMainThread + ";" + trace;
        AppMethodBeat.o(103154);
        return result;
    }

    public void addLog(CopyOnWriteArrayList<String> list, String item) {
        AppMethodBeat.i(103157);
        // Locking the list makes the size check, eviction and append one step for all callers of
        // addLog; CopyOnWriteArrayList alone makes each call atomic but not the sequence. With
        // three entries present, adding a fourth first removes index 0, so the list stays at
        // three.
        synchronized (list) {
            if (list.size() >= 3) {
                list.remove(0);
            }
            list.add(item);
        }
        AppMethodBeat.o(103157);
    }

    /** Records the stack before a view is removed from a window; a failure to record is logged. */
    public void beforeRemoveView(JoinPoint joinPoint) {
        try {
            record(joinPoint);
        } catch (Throwable t) {
            Log.w("StackTraceRecorder", "record failed", t);
        }
    }
}
