package com.baidu.input.ime.voicerecognize.voicetrace;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice trace: a short record of each recognition session (its code and id, the text around
 * the cursor when it started, the text it ended with), kept in memory until the daily report and
 * upload hand it on. The update commands call {@link #report()} and {@link #upload()} once a day.
 */
public final class TraceHelper {
    private static final String TAG = "VoiceTrace";
    private static final int MAX_RECORDS = 50;

    /** The last text a session committed. */
    public static volatile String lastResult;
    /** When the trace was last reported, in milliseconds. */
    public static volatile long lastReportTime;
    /** When the trace was last uploaded, in milliseconds. */
    public static volatile long lastUploadTime;

    private static final List<String> RECORDS = new ArrayList<>();
    private static String current;

    private TraceHelper() {
    }

    /** A session starts: its code and id and the text before and after the cursor. */
    public static synchronized void traceStart(int code, String id, CharSequence before, CharSequence after) {
        current = "code=" + code + " id=" + id + " before=" + before + " after=" + after;
    }

    /** The session ends with this text, in this context. */
    public static synchronized void traceExit(String result, CharSequence before, CharSequence after) {
        String record = (current == null ? "" : current + " ") + "result=" + result
                + " contextBefore=" + before + " contextAfter=" + after;
        current = null;
        if (RECORDS.size() >= MAX_RECORDS) {
            RECORDS.remove(0);
        }
        RECORDS.add(record);
    }

    /** The sessions traced since the last upload. */
    public static synchronized List<String> getRecords() {
        return new ArrayList<>(RECORDS);
    }

    /** Writes a summary of the trace to the log. */
    public static synchronized void report() {
        Log.i(TAG, "voice sessions traced: " + RECORDS.size() + ", last result: " + lastResult);
    }

    /** Hands the trace on (to the log) and starts a new one. */
    public static synchronized void upload() {
        for (String record : RECORDS) {
            Log.i(TAG, record);
        }
        RECORDS.clear();
    }
}
