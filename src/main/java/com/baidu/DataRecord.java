/*
 * Mutable record of image-like dimensions, pixel and byte buffers, flags, counters and references
 * to a TimingRecord and a ComponentState, with no logic tying the fields together. Every setter
 * stores its argument as given, arrays and lists by reference, with no copying or validation, and
 * all fields are also public.
 */
package com.baidu;

import java.util.ArrayList;

public class DataRecord {
    public int bitsPerPixel;
    /**
     * Has a getter but no setter here, so it can be written only through the public field.
     */
    public char[] chars;
    public int depth;
    public int height;
    public byte[] pixelData;
    public int rowCount;
    public int stride;
    public int width;
    /**
     * Initial values: references are null, booleans false, numbers zero, and index -1; the eight
     * fields above take the language defaults.
     */
    public String title = null;
    public boolean enabled = false;
    public boolean visible = false;
    public boolean locked = false;
    public long timestamp = 0;
    public TimingRecord owner = null;
    public int columnCount = 0;
    public byte[] header = null;
    public byte[] footer = null;
    /**
     * Starts at -1 rather than 0; setIndex overwrites it without a range check.
     */
    public int index = -1;
    public ComponentState listener = null;
    public int pageCount = 0;
    public long serial = 0;
    public long flags = 0;
    public long offset = 0;
    /**
     * Raw ArrayList with no element type, so callers must cast elements themselves.
     */
    public ArrayList items = null;

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    /**
     * Returns only the low 32 bits of flags as a non-negative long: a stored -1 gives 4294967295,
     * and 0x100000005 gives 5. The raw value has no getter.
     */
    public long getFlagsUnsigned() {
        return 4294967295L & this.flags;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setPixelData(byte[] pixelData) {
        this.pixelData = pixelData;
    }

    public void setBitsPerPixel(int bitsPerPixel) {
        this.bitsPerPixel = bitsPerPixel;
    }

    public void setSerial(long serial) {
        this.serial = serial;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public ArrayList getItems() {
        return this.items;
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    public void setHeader(byte[] header) {
        this.header = header;
    }

    public void setFooter(byte[] footer) {
        this.footer = footer;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setOwner(TimingRecord timingRecord) {
        this.owner = timingRecord;
    }

    public void setListener(ComponentState componentState) {
        this.listener = componentState;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public char[] getChars() {
        return this.chars;
    }

    public byte[] getPixelData() {
        return this.pixelData;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getDepth() {
        return this.depth;
    }

    public int getStride() {
        return this.stride;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getOffset() {
        return this.offset;
    }

    public int getBitsPerPixel() {
        return this.bitsPerPixel;
    }

    public long getSerial() {
        return this.serial;
    }

    public byte[] getHeader() {
        return this.header;
    }

    public byte[] getFooter() {
        return this.footer;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public TimingRecord getOwner() {
        return this.owner;
    }

    public ComponentState getListener() {
        return this.listener;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * This method and the two after it have empty bodies and discard their arguments.
     */
    public void ignoreName(String name) {
    }

    public void ignoreData(byte[] data) {
    }

    public void ignoreFlag(boolean flag) {
    }
}
