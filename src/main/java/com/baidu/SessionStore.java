package com.baidu;

import android.util.SparseArray;

/**
 * The values of one usage session, one {@link SessionEntry} per slot number. Entries are made
 * when first asked for and dropped by {@link #clear()}.
 */
public class SessionStore {
    private final SparseArray<SessionEntry> entries = new SparseArray<>();

    /** Returns the entry of slot, making an empty one the first time. */
    public synchronized SessionEntry getEntry(int slot) {
        SessionEntry entry = entries.get(slot);
        if (entry == null) {
            entry = new SessionEntry(slot);
            entries.put(slot, entry);
        }
        return entry;
    }

    /** Drops every entry. */
    public synchronized void clear() {
        entries.clear();
    }
}
