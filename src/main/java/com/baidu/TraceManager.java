/*
 * Times one trace at a time in static state and reports it to registered TraceListener instances.
 * beginTrace stamps a start time and clears the stats, and beginNamedTrace names the trace and
 * sends onTrace. setStats, recordCost and endTrace fill the shared TraceStats2. endCurrentTrace
 * then sends onTraceDetail with the elapsed milliseconds and resets everything. None of this state
 * is synchronized.
 */
package com.baidu;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class TraceManager  {
    public static boolean enabled;

    public static long startTime;

    public static String currentTraceName;

    public static TraceListener.TraceStats2 traceStats;

    public static List<TraceListener> listeners;

    static {
        AppMethodBeat.i(22321);
        enabled = false;
        startTime = 0;
        currentTraceName = null;
        traceStats = new TraceListener.TraceStats2();
        listeners = new ArrayList<>();
        AppMethodBeat.o(22321);
    }

    /**
     * Replaces all listeners. It clears the list, adds an ActionLogger first when requested, then
     * adds the given listener, or a LogTraceListener when that is null. After init at least one
     * listener is present.
     */
    public static void init(Context context, boolean enabled, boolean loadDefaultListener, TraceListener listener, Looper receiveLooper) {
        AppMethodBeat.i(22251);
        TraceManager.enabled = enabled;
        listeners.clear();
        if (loadDefaultListener) {
            listeners.add(new ActionLogger(context, receiveLooper));
        }

        if (listener == null) {
            listener = new LogTraceListener();
        }

        listeners.add(listener);
        AppMethodBeat.o(22251);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void beginTrace() {
        AppMethodBeat.i(22259);
        if (!enabled) {
            AppMethodBeat.o(22259);
            return;
        }
        startTime = System.currentTimeMillis();
        traceStats.reset();
        currentTraceName = null;
        AppMethodBeat.o(22259);
    }

    /**
     * Does not check enabled itself. startTime becomes positive only through beginTrace, which
     * returns early while tracing is disabled.
     */
    public static void beginNamedTrace(String traceName) {
        AppMethodBeat.i(22268);
        if (startTime > 0) {  // 已测量过
            currentTraceName = traceName;
            notifyTrace(traceName, startTime);
        }
        AppMethodBeat.o(22268);
    }

    public static String getCurrentTraceName() {
        return currentTraceName;
    }

    public static void setStats(long preEncode, String... param) {
        AppMethodBeat.i(22286);
        traceStats.setPreEncodeTime(preEncode);
        // With null or fewer than three params, the three args keep their earlier values and only
        // the pre-encode time is set.
        if (param != null && param.length >= 3) {
            traceStats.setFirstArg(param[0]);
            traceStats.setSecondArg(param[1]);
            traceStats.setThirdArg(param[2]);
        }
        AppMethodBeat.o(22286);
    }

    public static void recordCost(long cost) {
        AppMethodBeat.i(22290);
        traceStats.setExtraCost(cost);
        AppMethodBeat.o(22290);
    }

    public static void endCurrentTrace() {
        AppMethodBeat.i(22299);
        if (!enabled) {
            AppMethodBeat.o(22299);
            return;
        }
        // Example: a trace begun at 1000 ms and ended at 1250 ms reports cost 250 and end time
        // 1250. Without a name no detail is sent, but the state is reset either way.
        if (startTime > 0 && !TextUtils.isEmpty(currentTraceName)) {  // 已测量过
            long now = System.currentTimeMillis();
            long cost = now - startTime;
            notifyTraceDetail(currentTraceName, cost, now, traceStats);
        }

        startTime = 0;
        traceStats.reset();
        currentTraceName = null;
        AppMethodBeat.o(22299);
    }

    public static void endTrace(String traceName, long now) {
        AppMethodBeat.i(22278);
        if (!enabled) {
            AppMethodBeat.o(22278);
            return;
        }
        // The value passed as now is logged and stored as the cost; it is not used as a timestamp.
        Logger.c(traceName + "(cost: " + now + ")");
        traceStats.setCost(now);
        AppMethodBeat.o(22278);
    }

    public static void notifyTrace(String traceName, long cm) {
        AppMethodBeat.i(22309);
        // Listeners are called in the order init added them, on the caller's thread.
        for (TraceListener listener : listeners) {
            listener.onTrace(traceName, cm);
        }
        AppMethodBeat.o(22309);
    }

    public static void notifyTraceDetail(String traceName, long cm, long endTime, TraceListener.TraceStats2 stats) {
        AppMethodBeat.i(22315);
        for (TraceListener listener : listeners) {
            listener.onTraceDetail(traceName, cm, endTime, stats);
        }
        AppMethodBeat.o(22315);
    }

    public static class LogTraceListener implements TraceListener {
        @Override
        public void onTrace(String str, long cm) {
            AppMethodBeat.i(29575);
            Logger.c(str);
            AppMethodBeat.o(29575);
        }

        @Override
        public void onTraceDetail(String str, long cm, long endTime, TraceListener.TraceStats2 stats) {
        }
    }
}
