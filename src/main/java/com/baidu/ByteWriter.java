/*
 * Byte stream that reports whether it is writable and takes single bytes.
 */
package com.baidu;

public interface ByteWriter extends ByteStream {

    boolean isWritable();

    void writeByte(byte b);
}
