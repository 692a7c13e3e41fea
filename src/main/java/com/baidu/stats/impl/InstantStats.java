package com.baidu.stats.impl;

import com.baidu.ByteArrayCallback;
import com.baidu.LongLogData;
import com.baidu.StatsCipher;
import com.baidu.StatsFilter;

/**
 * Instant stats of the game and animation pages: events queued and sent at once like
 * {@link InstantStreamStats}, through an uploader that reports to a {@link LongLogData}. Set up by
 * InstantStatsInitializer: cipher, filter and uploader, then {@link #d()} starts it.
 */
public class InstantStats extends InstantStreamStats {
    /** Told how each upload ended, besides the queue. */
    public LongLogData listener;
    public boolean enabled;

    /** The cipher each payload is encrypted with. */
    public void a(StatsCipher cipher) {
        setCipher(cipher);
    }

    /** The switch asked before recording (0) and uploading (2). */
    public void a(StatsFilter filter) {
        setFilter(filter);
    }

    /** Sends one encrypted payload and tells the callback how it went. */
    public void a(final ByteArrayCallback uploader) {
        setUploader((data, callback) -> uploader.onData(data, new LongLogData() {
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

    /** The listener told how uploads ended. */
    public void a(LongLogData listener) {
        this.listener = listener;
    }

    /** Switches recording on or off. */
    public void a(boolean enabled) {
        // guess: InstantStatsInitializer.enableInstantStats's a(true) switches recording on
        this.enabled = enabled;
    }

    /** Starts sending, once cipher, filter and uploader are set. */
    public void d() {
        start();
    }

    @Override
    public void log(String pageId, String eventId, String globalId, String extraInfo) {
        if (!enabled) {
            return;
        }
        super.log(pageId, eventId, globalId, extraInfo);
    }
}
