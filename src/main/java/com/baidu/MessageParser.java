package com.baidu;

/**
 * A parser of one element of a skin or keyboard description: it receives the element's fields one
 * by one as ASCII byte buffers, each with the id that says which field it is.
 */
public interface MessageParser {
    /** Takes the field with the given id; its text is the first length bytes of data. */
    void parseField(int field, byte[] data, int length);
}
