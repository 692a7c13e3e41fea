package com.baidu.stats.impl;

import com.baidu.AppConfig3;
import com.baidu.BytesEncoder;
import com.baidu.StatsCipher;
import com.baidu.StatsFilter;

/**
 * The long log: key events of input (editor actions, selection moves, ...) written as encoded
 * records to its own file, encrypted by the cipher it is given and uploaded with the other stats.
 * A record is written only when the filter lets its type through and an encoder is set.
 */
public class LongLogStats extends BaseStats {
    public static final String PATH = "long_log";

    public boolean started;

    public LongLogStats() {
        super(AppConfig3.getApplication(), PATH);
    }

    public void setCipher(StatsCipher cipher) {
        setSecondaryListener(cipher);
    }

    public void setFilter(StatsFilter filter) {
        setSourceConfig(filter);
    }

    public void setEncoder(BytesEncoder encoder) {
        setTertiaryListener(encoder);
    }

    /** Starts taking records. */
    public void start() {
        started = true;
        markStart();
    }

    /** Writes one record of the given type: the key, then the values. */
    public void log(int type, String key, Object... values) {
        StatsFilter filter = getSourceConfig();
        BytesEncoder encoder = getTertiaryListener();
        if (!started || filter == null || encoder == null || !filter.isEnabled(type)) {
            return;
        }
        Object[] args = new Object[values.length + 2];
        args[0] = type;
        args[1] = key;
        System.arraycopy(values, 0, args, 2, values.length);
        byte[] bytes = encoder.encode(args);
        if (bytes != null) {
            getWriter(this).writeBytes(bytes);
        }
    }

    /** A record with no values. */
    public void record(int type, String key) {
        log(type, key);
    }
}
