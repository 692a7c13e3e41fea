package com.baidu;

/**
 * A byte buffer with a mode and a read offset; subclasses decide what reset puts back.
 */
public abstract class BufferHolder {
    public int mode;
    public byte[] data;
    public int offset;

    public abstract void reset() throws Exception;
}
