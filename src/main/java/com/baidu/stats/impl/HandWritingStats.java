package com.baidu.stats.impl;

import com.baidu.AppConfig3;
import com.baidu.StatsCipher;
import com.baidu.StatsFilter;

/**
 * Handwriting stats: the stroke data that the core gives after a handwritten word, kept while the
 * collection is switched on.
 */
public class HandWritingStats extends BaseStats {
    public static final String PATH = "hw_stats";

    public boolean enabled;

    public HandWritingStats() {
        super(AppConfig3.getApplication(), PATH);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The cipher its stored stroke data is encrypted with. */
    public void setCipher(StatsCipher cipher) {
        setSecondaryListener(cipher);
    }

    /** The switch asked, by stats type, before data is kept or sent. */
    public void setSwitchChecker(StatsFilter checker) {
        setSourceConfig(checker);
    }

    /** Starts taking stroke data. */
    public void start() {
        // start switches the collection on, as LongLogStats.start does
        setEnabled(true);
        markStart();
    }

    /** Keeps one block of stroke data; nothing while switched off or when there is none. */
    public void send(byte[] data) {
        if (!enabled || data == null || data.length == 0) {
            return;
        }
        getWriter(this).writeBytes(data);
    }
}
