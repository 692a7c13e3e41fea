package com.baidu.stats.impl;

import com.baidu.LongLogData;

/**
 * Instant stats of the game and animation pages: events queued and sent at once like
 * {@link InstantStreamStats}, through an uploader that reports to a {@link LongLogData}. Set up by
 * InstantStatsInitializer: cipher, filter and uploader, then {@link #start()} starts it.
 */
public class InstantStats extends InstantStreamStats {
    /** Told how each upload ended, besides the queue. */
    public LongLogData listener;
    public boolean enabled;

    /** The listener told how uploads ended. */
    public void setListener(LongLogData listener) {
        this.listener = listener;
    }

    /** Switches recording on or off. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The uploader's result goes to the queue and to the {@link #listener} too. */
    @Override
    public void setUploader(Uploader uploader) {
        super.setUploader((data, callback) -> uploader.upload(data, new UploadCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure() {
                callback.onFailure();
                if (listener != null) {
                    listener.onFailure();
                }
            }
        }));
    }

    @Override
    public void log(String pageId, String eventId, String globalId, String extraInfo) {
        if (!enabled) {
            return;
        }
        super.log(pageId, eventId, globalId, extraInfo);
    }
}
