package com.baidu;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Packs the usage data that the stats uploads send: a header line (package, client version, time
 * in seconds), then the runtime counters of the options buffer or the day's request-time log,
 * then the message and app-event records kept since the last upload.
 */
public final class DiagnosticPayloadEncoder {
    public static final List<String> messRecords = new ArrayList<>();
    public static final List<String> appEventLog = new ArrayList<>();

    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public static synchronized void appendMessRecord(String record) {
        messRecords.add(record);
    }

    public static synchronized void clearMessRecord() {
        messRecords.clear();
    }

    public static synchronized void clearAppEventLog() {
        appEventLog.clear();
    }

    /** The counters of the options buffer. */
    public void reportRuntimeMetrics(Context context) {
        writeHeader(context);
        ImeConfig config = ImeGlobal.abTestConfig;
        if (config != null && config.buffer != null) {
            out.write(config.buffer, 0, config.buffer.length);
        }
        writeRecords();
    }

    /** The request-time log of the day. */
    public void reportDailyMetrics(Context context) {
        writeHeader(context);
        byte[] log = RequestTimeLogger.getInstance().readBytes();
        if (log != null) {
            out.write(log, 0, log.length);
        }
        writeRecords();
    }

    public byte[] encode() {
        return out.toByteArray();
    }

    public byte[] toBytes() {
        return encode();
    }

    private void writeHeader(Context context) {
        writeLine(context.getPackageName() + "," + AppConfig3.getClientVersion() + "," + System.currentTimeMillis() / 1000);
    }

    private void writeRecords() {
        synchronized (DiagnosticPayloadEncoder.class) {
            for (String record : messRecords) {
                writeLine(record);
            }
            for (String record : appEventLog) {
                writeLine(record);
            }
        }
    }

    private void writeLine(String line) {
        try {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // a ByteArrayOutputStream does not fail
        }
    }
}
