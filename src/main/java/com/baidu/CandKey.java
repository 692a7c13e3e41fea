package com.baidu;

/**
 * A key on the candidate bar's own small keyboard (arrows, delete, icons). Its code holds a
 * category in bits 16 to 23 and a character or action in the low 16 bits. A reference key
 * (isRef) stands for another key of the same key set, given by its 1-based refIndex.
 */
public class CandKey {
    public int code;
    public String text;
    public boolean isRef;
    public short refIndex;

    public CandKey(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public short getRefIndex() {
        return refIndex;
    }
}
