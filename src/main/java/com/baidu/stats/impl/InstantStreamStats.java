package com.baidu.stats.impl;

import com.baidu.StatsCipher;
import com.baidu.StatsFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stats that go out at once rather than with the daily batch: each event (page, event, global id,
 * extra info) is queued, and once started the queue is sent as one JSON array, enciphered, through
 * the uploader. The filter is asked before recording (0) and before uploading (2); events of a
 * failed upload stay queued for the next one.
 */
public class InstantStreamStats {
    /** Sends one enciphered payload and tells the callback how it went. */
    public interface Uploader {
        void upload(byte[] data, UploadCallback callback);
    }

    public interface UploadCallback {
        void onSuccess();

        void onFailure();
    }

    /** Events queued before this many are sent together. */
    public static final int BATCH_SIZE = 1;

    public StatsFilter filter;
    public StatsCipher cipher;
    public Uploader uploader;
    public boolean started;
    public boolean uploading;
    public final List<JSONObject> pending = new ArrayList<>();

    public void setFilter(StatsFilter filter) {
        this.filter = filter;
    }

    public void setCipher(StatsCipher cipher) {
        this.cipher = cipher;
    }

    public void setUploader(Uploader uploader) {
        this.uploader = uploader;
    }

    /** Begins sending; events logged before are sent now. */
    public void start() {
        synchronized (this) {
            started = true;
        }
        flush();
    }

    /** Records one event and sends the queue when started. */
    public void log(String pageId, String eventId, String globalId, String extraInfo) {
        if (filter != null && !filter.isEnabled(0)) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("page", pageId);
            event.put("event", eventId);
            event.put("gid", globalId);
            event.put("extra", extraInfo);
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            return;
        }
        synchronized (this) {
            pending.add(event);
        }
        flush();
    }

    /** Sends the queued events, unless not started, already sending, filtered or unconfigured. */
    public void flush() {
        final List<JSONObject> batch;
        synchronized (this) {
            if (!started || uploading || uploader == null || pending.size() < BATCH_SIZE) {
                return;
            }
            if (filter != null && !filter.isEnabled(2)) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
            uploading = true;
        }
        JSONArray array = new JSONArray();
        for (JSONObject event : batch) {
            array.put(event);
        }
        byte[] data = array.toString().getBytes(StandardCharsets.UTF_8);
        if (cipher != null) {
            data = cipher.encrypt(data);
        }
        uploader.upload(data, new UploadCallback() {
            @Override
            public void onSuccess() {
                synchronized (InstantStreamStats.this) {
                    uploading = false;
                }
            }

            @Override
            public void onFailure() {
                synchronized (InstantStreamStats.this) {
                    uploading = false;
                    pending.addAll(0, batch);
                }
            }
        });
    }

    /**
     * Records one event given as a key (the page or element it concerns), an action type and an
     * extra text: the key is the page id, the action its event id, with no global id.
     */
    public void record(String key, int action, String extra) {
        log(key, String.valueOf(action), "", extra);
    }
}
