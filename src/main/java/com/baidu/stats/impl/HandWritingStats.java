package com.baidu.stats.impl;

import com.baidu.AppConfig3;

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

    /** Keeps one block of stroke data; nothing while switched off or when there is none. */
    public void send(byte[] data) {
        if (!enabled || data == null || data.length == 0) {
            return;
        }
        getWriter(this).writeBytes(data);
    }
}
