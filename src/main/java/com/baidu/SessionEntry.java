package com.baidu;

/**
 * One slot of a {@link SessionStore}: the last value recorded for it in this session (such as
 * the id of the item last used), or null when nothing was recorded.
 */
public class SessionEntry {
    private final int slot;
    private Long value;

    public SessionEntry(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    public synchronized Long getValue() {
        return value;
    }

    public synchronized void setValue(Long value) {
        this.value = value;
    }
}
