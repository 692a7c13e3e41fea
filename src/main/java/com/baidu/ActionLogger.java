/*
 * Writes one JSON line per traced action to ProfilerLogManager and flushes that log after certain
 * actions. onTraceDetail first drops calls made on any thread other than the static loggingLooper,
 * when one is set. It then filters action names through shouldLog, formats the event time with a
 * shared Date and SimpleDateFormat, and appends the cost breakdown taken from the stats. Every
 * name that matches shouldFlush also matches shouldLog, so a flush always follows that action's
 * own log line.
 */
package com.baidu;

import android.content.Context;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionLogger implements TraceListener {

    /**
     * Reused for each event through setTime rather than allocated per call.
     */
    public final Date lastDate;
    public final SimpleDateFormat timeFormat;

    public ActionLogger(Context context, Looper loop) {
        AppMethodBeat.i(32113);
        lastDate = new Date();
        timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        // Static, so each new ActionLogger replaces the filter for all instances; passing null
        // turns thread filtering off.
        loggingLooper = loop;
        AppMethodBeat.o(32113);
    }

    @Override
    public void onTrace(String label, long costTime) {}

    @Override
    public void onTraceDetail(String action, long cost, long time, TraceListener.TraceStats2 stats) {
        AppMethodBeat.i(32130);
        // 只记录指定Looper线程上的动作
        if (loggingLooper != null && Looper.myLooper() != loggingLooper) {
            AppMethodBeat.o(32130);
            return;
        }
        if (shouldLog(action)) {
            JSONObject json = new JSONObject();
            try {
                lastDate.setTime(time);
                json.put("time", timeFormat.format(lastDate));          // item1：time 时间 yyyy-MM-dd HH:mm:ss
                json.put("action", action);                             // item2：action 名字
                json.put("cost", cost);                                 // item3：cost 时间消耗
                // item4：costDetail
                json.put("costDetail", "(env:" + stats.getEnvCost() + ", data:" + stats.getDataCost() + ", key:"
                        + stats.getKeyCost() + ")");
                json.put("pad", stats.getPad());                        // item5: pad
                json.put("code", stats.getCode());                      // item6: code
                json.put("firstWord", stats.getFirstWord());            // item7: firstWord
            } catch (JSONException ignored) {

            }
            // json写入log
            ProfilerLogManager.getInstance().log(0, "", json.toString() + "\n");
        }

        // Checked independently of shouldLog, after the line has been handed to the log.
        if (shouldFlush(action)) {
            ProfilerLogManager.getInstance().flush();
        }
        AppMethodBeat.o(32130);
    }

    public final boolean shouldFlush(String action) {
        AppMethodBeat.i(32133);
        // Substring and case-sensitive match, so a name such as "closeCoreAsync" also triggers a
        // flush.
        boolean flush = action.contains("closeCore")
                || action.contains("sendPadEvent");
        AppMethodBeat.o(32133);
        return flush;
    }

    public final boolean shouldLog(String action) {
        AppMethodBeat.i(32140);
        // "Core" matches any name containing it, including "closeCore", which is why flushing
        // actions are always logged too.
        boolean log = action.contains("Core")
                || action.contains("actKeyClick")
                || action.contains("sendPadEvent")
                || action.contains("switchKeyboard");
        AppMethodBeat.o(32140);
        return log;
    }

    public static volatile Looper loggingLooper;


}
