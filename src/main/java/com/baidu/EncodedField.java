package com.baidu;

/**
 * A field of a binary packet: its type, its encoded bytes and their length, filled in by encode().
 */
public abstract class EncodedField {
    public byte type;
    public byte[] value;
    public byte length;

    public abstract void encode() throws Exception;
}
