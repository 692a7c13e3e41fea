/*
 * Logs typed events as protobuf messages into a size-capped disk cache, merging each write with
 * the stored content through PayloadUtils when a cipher is set. Names for category, action, label
 * and value keys become numeric ids through a keymap read from an asset at construction. Filter
 * switch 0 gates logging, switch 1 flushing and switch 2 saving, and a missing filter blocks all
 * three. The setters wire the filter, cipher and sender into the base cache.
 */
package com.baidu.stats.impl;

import android.content.Context;
import android.content.res.AssetManager;

import baidu.input.KeymapProto;
import baidu.input.StreamProto;

import com.baidu.BaseCache;
import com.baidu.BufferWriter;
import com.baidu.ByteArrayCallback;
import com.baidu.CacheProcessor;
import com.baidu.DiskCacheConfig;
import com.baidu.LoadCallback;
import com.baidu.PayloadUtils;
import com.baidu.StatsCipher;
import com.baidu.StatsFilter;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class StreamStats extends BaseCache {
    /**
     * Name-to-id table read from assets; it stays null if loading fails, and then every lookup
     * yields 0.
     */
    public KeymapProto.Keymap config;

    public StreamStats(Context context) {
        this(context, "logcatstrm");
    }

    public StreamStats(Context context, String path) {
        super(buildConfig(context, path));
        storage.addProcessor(new CacheProcessor() {
            @Override
            public byte[] process(byte[] values) {
                StatsCipher cipher = getSecondaryListener();
                if (cipher == null) {
                    return values;
                }
                // Hands the cipher, the bytes stored so far and the new bytes to the merge helper,
                // and returns its result as this processor's output.
                return PayloadUtils.merge(cipher, getWriter(StreamStats.this).readBytes(), values);
            }
        });

        // A missing or unreadable asset is only printed, so construction still succeeds, just
        // without a keymap.
        try {
            loadConfig(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static BufferWriter getWriter(StreamStats stats) {
        return stats.storage;
    }

    private static DiskCacheConfig buildConfig(Context context, String path) {
        DiskCacheConfig.Builder builder = new DiskCacheConfig.Builder();
        builder.setType(2);
        builder.setPath(context.getFilesDir().getPath() + File.separator + path);
        builder.setMaxSize(102400);
        builder.setCacheVersion((short) 500);
        return builder.build();
    }

    public void flush(boolean resetIndex) {
        StatsFilter sourceConfig = getSourceConfig();
        if (sourceConfig == null) {
            return;
        }
        if (!sourceConfig.isEnabled(1)) {
            return;
        }
        super.applyFlags(false, resetIndex);
    }

    @Override
    public void saveToStorage(LoadCallback callback) {
        StatsFilter sourceConfig = getSourceConfig();
        if (sourceConfig == null) {
            // Unlike the JSON stats, a refused save reports onFailure, so the callback must be
            // non-null on these paths.
            callback.onFailure();
            return;
        }
        if (!sourceConfig.isEnabled(2)) {
            callback.onFailure();
            return;
        }
        super.saveToStorage(callback);
    }

    public void markStart(){}

    /** The switch asked before an event is logged (0), flushed (1) or uploaded (2). */
    public void setEnableFilter(StatsFilter filter) {
        setSourceConfig(filter);
    }

    /** The cipher its stored events are encrypted with. */
    public void setCipher(StatsCipher cipher) {
        setSecondaryListener(cipher);
    }

    /** Sends the stored events and tells how it went. */
    public void setDataSender(ByteArrayCallback sender) {
        setEncryptor(sender);
    }

    /** Begins a new logging session once set up. */
    public void reset() {
        // The initializer's last call starts the session, as start() does for its neighbours.
        markStart();
    }

    public final void loadConfig(Context context) throws IOException {
        AssetManager manager = context.getResources().getAssets();
        // An IOException from opening or parsing the asset propagates to the caller.
        config = KeymapProto.Keymap.parseFrom(manager.open("BISConfig.data"));
    }

    public final void fillHeader(StreamProto.Event.Builder event, String category, String action, String label) {
        event.setCategory((long) lookupId(category));
        event.setAction((long) lookupId(action));
        event.setLabel((long) lookupId(label));
        // The timestamp is wall-clock milliseconds taken when the event is built.
        event.setTimestamp(System.currentTimeMillis());
    }

    public final void fillMap(StreamProto.ValueGroup.Builder target, Map<String, ?> map) {
        for (String key : map.keySet()) {
            // Each entry becomes one item, except entries with null values, which add nothing.
            fillValue(target, key, map.get(key));
        }
    }

    public final void fillValue(StreamProto.ValueGroup.Builder target, String key, Object val) {
        StreamProto.Item.Builder item = StreamProto.Item.newBuilder();
        // Names the keymap can't resolve fall back to id 0 through lookupId.
        item.setKey((long) lookupId(key));

        if (val instanceof String) {
            item.setStringValue((String) val);
            target.addItem(item);
        } else if (val instanceof Integer) {
            StreamProto.NumberValue.Builder num = StreamProto.NumberValue.newBuilder();
            num.setValue((long) ((Integer) val).intValue());
            item.setNumberValue(num);
            target.addItem(item);
        } else if (val instanceof Boolean) {
            StreamProto.NumberValue.Builder num = StreamProto.NumberValue.newBuilder();
            // Booleans are stored as numbers: true as 1, false as 0.
            num.setValue((Boolean) val ? 1L : 0L);
            item.setNumberValue(num);
            target.addItem(item);
        } else if (val instanceof Float) {
            StreamProto.NumberValue.Builder num = StreamProto.NumberValue.newBuilder();
            // The float widens to double for decimalPlaces, so 0.1f prints as 0.10000000149011612
            // and gets ratio 1000; 0.1f * 1000 then rounds to 100.
            float value = (Float) val;
            int ratio = decimalPlaces(value);
            num.setValue((long) Math.round(value * ratio));
            item.setNumberValue(num);
            // The field receives the scale factor itself, such as 100, not the digit count.
            item.setDecimalPointPlace(ratio);
            target.addItem(item);
        } else if (val instanceof Long) {
            StreamProto.NumberValue.Builder num = StreamProto.NumberValue.newBuilder();
            num.setValue((Long) val);
            item.setNumberValue(num);
            target.addItem(item);
        } else if (val instanceof Double) {
            StreamProto.NumberValue.Builder num = StreamProto.NumberValue.newBuilder();
            double value = (Double) val;
            // For 3.14 the ratio is 100, so the stored number is 314 with decimal point place 100;
            // a whole 5.0 still gets ratio 10 and stores 50.
            int ratio = decimalPlaces(value);
            num.setValue(Math.round(value * ratio));
            item.setNumberValue(num);
            item.setDecimalPointPlace(ratio);
            target.addItem(item);
        } else if (val != null) {
            item.setStringValue(val.toString());
            target.addItem(item);
        }
    }

    /**
     * Returns the scale factor (10^n, n being the number of fraction digits, at most 3) for the value.
     */
    public final int decimalPlaces(double val) {
        String valStr = String.valueOf(val);
        int dotIndex = valStr.lastIndexOf('.');
        // Only NaN and the infinities print without a dot, and they get factor 1.
        if (dotIndex < 0) {
            return 1;
        }
        // Digits after the dot are counted, so "2.5" gives 1 digit and factor 10, while "0.125"
        // gives 3 and factor 1000.
        int counts = valStr.length() - dotIndex - 1;
        int res = 1;
        for (int i = 1; i <= counts && i <= 3; i++) {
            res *= 10;
        }

        return res;
    }

    public void logWithMap(String category, String action, String label, Map<String, ?> val) {
        StatsFilter sourceConfig = getSourceConfig();
        if (sourceConfig == null) {
            return;
        }
        if (!sourceConfig.isEnabled(0)) {
            return;
        }

        // The message is built only after the filter allows logging, so disabled logging costs no
        // lookups.
        StreamProto.Event.Builder event = StreamProto.Event.newBuilder();
        fillHeader(event, category, action, label);
        // A null map gives an event with only its header fields.
        if (val != null) {
            StreamProto.ValueGroup.Builder target = StreamProto.ValueGroup.newBuilder();
            fillMap(target, val);
            event.setValues(target);
        }
        // Writes hold the storage lock, as the other stats writers do, so concurrent events don't
        // interleave.
        synchronized (storage) {
            storage.writeMarker(event.build());
        }
    }

    public void logWithValue(String category, String action, String label, String key, Object value) {
        StatsFilter sourceConfig = getSourceConfig();
        if (sourceConfig == null) {
            return;
        }
        if (!sourceConfig.isEnabled(0)) {
            return;
        }

        StreamProto.Event.Builder event = StreamProto.Event.newBuilder();
        fillHeader(event, category, action, label);
        // A non-null key with a null value still attaches an empty value group, since fillValue
        // adds nothing for null.
        if (key != null) {
            StreamProto.ValueGroup.Builder target = StreamProto.ValueGroup.newBuilder();
            fillValue(target, key, value);
            event.setValues(target);
        }
        synchronized (storage) {
            storage.writeMarker(event.build());
        }
    }

    public int lookupId(String val) {
        try {
            // Any exception, including the one raised when the keymap is null, yields id 0.
            return config.getValue(val);
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean enabled;

    /** Switches recording on or off; the update step switches it on before each upload. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
