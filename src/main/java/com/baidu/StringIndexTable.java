/*
 * Maps strings to small byte indexes in insertion order, and keeps a separate list of distinct
 * bytes.
 */
package com.baidu;

import java.util.ArrayList;
import java.util.Arrays;

public class StringIndexTable {
    public String[] strings;
    public byte size;
    public ArrayList<Byte> uniqueBytes;

    public StringIndexTable() {
        this.allocateStrings();
    }

    /**
     * Returns the index of str, adding it if it is new. Null, blank, or "null"-prefixed strings
     * return -1. 11 slots are allocated at first; the table grows when they are full.
     */
    public byte internString(String str) {
        if (str != null && !str.trim().equals("") && !str.startsWith("null")) {
            if (this.strings != null && this.strings.length > 0) {
                for (int i = 0; i < this.strings.length; i++) {
                    if (this.strings[i] != null && this.strings[i].equals(str)) {
                        return (byte) i;
                    }
                }
            }
            // Re-allocates because clear() sets strings to null.
            this.allocateStrings();
            // When every slot is used, capacity doubles, for example from 11 to 22.
            if (this.size >= this.strings.length) {
                this.strings = Arrays.copyOf(this.strings, this.strings.length * 2);
            }
            this.strings[this.size] = new String(str);
            size = (byte) (size + 1);
            // Returns the slot just filled; the third new string gets index 2.
            return (byte) (size -1);
        }
        return -1;
    }

    public ArrayList<Byte> getByteList() {
        return uniqueBytes;
    }

    public byte getSize() {
        return size;
    }

    public String[] getStrings() {
        return this.strings;
    }

    public final void allocateStrings() {
        if (strings == null) {
            strings = new String[11];
        }
    }

    /**
     * Nulls the slots and drops the array and byte list; the next intern allocates 11 fresh slots.
     */
    public void clear() {
        if (strings != null && strings.length > 0) {
            for (int i = 0; i < strings.length; i++) {
                strings[i] = null;
            }
        }
        strings = null;
        size = 0;
        if (uniqueBytes != null) {
            uniqueBytes.clear();
            uniqueBytes = null;
        }
    }

    /**
     * The list is created on first use. Values keep first-seen order, and repeated values are
     * skipped.
     */
    public void addByte(byte value) {
        if (uniqueBytes == null) {
            uniqueBytes = new ArrayList<>();
        }
        if (!uniqueBytes.contains(value)) {
            uniqueBytes.add(value);
        }
    }
}
