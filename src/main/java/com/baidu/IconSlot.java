package com.baidu;

/**
 * A place for an icon on the keyboard panel (the logo slot, the back slot, ...), named by its
 * number. One instance stands for each number, so slots compare by identity as well.
 */
public final class IconSlot {
    private static final IconSlot[] SLOTS = new IconSlot[256];

    public final byte id;

    private IconSlot(byte id) {
        this.id = id;
    }

    /** The slot with the given number. */
    public static IconSlot of(byte id) {
        synchronized (SLOTS) {
            IconSlot slot = SLOTS[id & 0xff];
            if (slot == null) {
                slot = new IconSlot(id);
                SLOTS[id & 0xff] = slot;
            }
            return slot;
        }
    }

    public byte getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IconSlot && ((IconSlot) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "IconSlot(" + id + ")";
    }
}
