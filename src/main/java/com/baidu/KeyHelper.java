package com.baidu;

/**
 * Key lookups of the input controller: the helper it keeps beside its key state. It holds the
 * code of the last key it was asked about, so that a repeated lookup of the same key is cheap.
 */
public class KeyHelper {
    /** Code of the last key looked up; -1 before the first lookup. */
    public int lastKeyCode = -1;
}
