/*
 * Turns module and action bytes plus small payloads into records for a sink, and every record must
 * pass filter switch 0 and have positive module and action codes. Strings go out as UTF-8 with a
 * one-byte length prefix, and elapsed time is measured from the last markStart call. The disk
 * cache it extends only encrypts new bytes, with no merge, and saveToStorage reports success
 * without storing anything.
 */
package com.baidu.stats.impl;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.BaseCache;
import com.baidu.BytesEncoder;
import com.baidu.CacheProcessor;
import com.baidu.DiskCacheConfig;
import com.baidu.LoadCallback;
import com.baidu.StatsCipher;
import com.baidu.StatsFilter;
import com.baidu.StatsSender;
import com.baidu.TraceSink;

import java.io.File;
import java.io.UnsupportedEncodingException;

@Deprecated
public class TraceStats extends BaseCache {
    public static final byte APART_LAYOUT_PY_26 = 24;
    public static final byte ACTION_COLLECT_SKIN = 16;
    public static final byte ACTION_TIME = 20;
    public static final short STATS_TYPE = 2;

    public TraceSink sink;

    public TraceStats(Context context) {
        super(buildConfig(context));
        storage.addProcessor(
                new CacheProcessor() {
                    @Override
                    public byte[] process(byte[] values) {
                        StatsCipher cipher = getSecondaryListener();
                        if (cipher == null) {
                            return values;
                        }
                        // Each write is encrypted on its own, unlike the other stats caches, which
                        // merge with the stored content.
                        return cipher.encrypt(values);
                    }
                }
        );
    }

    public final boolean canSend(byte module, byte action) {
        StatsFilter sourceConfig = getSourceConfig();
        if (sourceConfig == null) {
            return false;
        }
        // Codes are signed bytes, so only 1 to 127 pass; 0 and values above 127 are rejected.
        return sourceConfig.isEnabled(0) &&
                module > 0 && action > 0;
    }

    private static DiskCacheConfig buildConfig(Context context) {
        DiskCacheConfig.Builder builder = new DiskCacheConfig.Builder();
        builder.setType(0);
        builder.setAppVersion((short) 0x2800);
        builder.setMaxSize(100 * 1024); // 100k
        builder.setCacheVersion((short) 2048);
        // The cache path is the files directory itself followed by a separator.
        builder.setPath(context.getFilesDir().getPath() + File.separator + "");
        return builder.build();
    }

    /**
     * Volatile so that a start time set on one thread is seen by sendElapsed on another.
     */
    public volatile long startTime;

    public void flush(boolean resetIndex){}

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public final byte[] encode(String val) {
        if (TextUtils.isEmpty(val)) {
            return null;
        }

        byte[] data = null;
        try {
            data = val.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        // Payloads over 255 bytes are dropped because their length must fit the one-byte prefix
        // that send writes.
        if (data == null || data.length > 0xFF) {
            return null;
        }

        return data;
    }

    public void send(byte module, byte action, byte[] data) {
        if (!canSend(module, action)) {
            return;
        }
        // Checked again here because callers may pass raw bytes without going through encode.
        if (data == null || data.length == 0 || data.length > 0xff) {
            return;
        }

        // Length-prefixed payload: first byte holds the data length
        byte[] buf = new byte[data.length + 1];
        // A length of 255 is stored as byte -1, so readers must treat the prefix as unsigned;
        // "abc" becomes {3, 'a', 'b', 'c'}.
        buf[0] = (byte) data.length;
        System.arraycopy(data, 0, buf, 1, data.length);
        // With no sink set, the record is dropped silently.
        if (sink != null) {
            sink.onRecord(module, action, buf);
        }
    }

    public void sendString(byte module, byte action, String data) {
        send(module, action, encode(data));
    }

    public void sendComposite(byte module, byte action, String data, byte d1, short d2, short d3, byte d4, byte d5) {

    }

    public void sendByte(byte module, byte action, byte data) {
        if (!canSend(module, action)) {
            return;
        }
        // A single byte is sent without a length prefix.
        byte[] buf = new byte[1];
        buf[0] = data;
        if (sink != null) {
            sink.onRecord(module, action, buf);
        }
    }

    public void sendInt(byte module, byte action, int data) {
        if (!canSend(module, action) || data < 0) {
            return;
        }
        // Negative values are rejected; calls that pass carry a zero-length payload.
        byte[] buf = new byte[0];
        if (sink != null) {
            sink.onRecord(module, action, buf);
        }
    }

    public void sendShort(byte module, byte action, short data) {
        if (!canSend(module, action) || data < 0) {
            return;
        }
        byte[] buf = new byte[0];
        if (sink != null) {
            sink.onRecord(module, action, buf);
        }
    }

    public void sendShorts(byte module, byte action, short[] data) {

    }

    public void sendShortsWithArgs(byte module, byte action, short[] data, byte d1, byte d2) {

    }

    public void sendElapsed(byte module) {
        long end = System.currentTimeMillis();
        long diff = end - startTime;
        // Elapsed time is sent in units of 10 ms, so 1234 ms becomes 123; past 327670 ms the short
        // cast wraps negative, so 40000 becomes -25536, which sendShort drops.
        sendShort(module, ACTION_TIME, (short) (diff / 10));
    }

    public void setSink(TraceSink sink) {
        this.sink = sink;
    }

    /** The cipher its stored records are encrypted with. */
    public void setCipher(StatsCipher cipher) {
        setSecondaryListener(cipher);
    }

    /** The switch asked before a record is sent (type 0). */
    public void setFilter(StatsFilter filter) {
        setSourceConfig(filter);
    }

    /** Gives the header (token, time, screen width) that goes with an upload. */
    public void setPayloadProvider(BytesEncoder provider) {
        setTertiaryListener(provider);
    }

    /** Takes each record that passes the filter: module (stats type), action and data. */
    public void setSender(StatsSender sender) {
        // Adapts the sender's send method into the sink, replacing any sink set before.
        setSink(sender::send);
    }

    public void onStop(){

    }

    @Override
    public void saveToStorage(LoadCallback callback) {
        // Nothing is written to storage; the callback is told success at once.
        callback.onSuccess();
    }
}
