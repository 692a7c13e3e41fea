package com.baidu;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the log records kept for the server (blocks of the main thread, messages): compressed,
 * through the log upload. Sent records are dropped; none to send counts as a failure.
 */
public final class LogRecordUploader {

    private LogRecordUploader() {
    }

    public static void uploadLogs(final LoadCallback callback) {
        final List<String> records;
        synchronized (DiagnosticPayloadEncoder.class) {
            records = new ArrayList<>(DiagnosticPayloadEncoder.messRecords);
        }
        if (records.isEmpty()) {
            callback.onFailure();
            return;
        }
        byte[] data = String.join("\n", records).getBytes(StandardCharsets.UTF_8);
        LogUploader uploader = new LogUploader("LOG", true);
        uploader.sendLog(uploader.wrapPayload(data), new LoadCallback() {
            @Override
            public void onSuccess() {
                synchronized (DiagnosticPayloadEncoder.class) {
                    DiagnosticPayloadEncoder.messRecords.removeAll(records);
                }
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }
}
