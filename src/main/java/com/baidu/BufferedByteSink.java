/*
 * Declares a buffered sink that joins ByteSink with NIO's WritableByteChannel and exposes its okio
 * Buffer. It adds write methods for raw bytes, byte slices, ByteStrings, numbers and UTF-8 text,
 * each returning a BufferedByteSink so calls can be chained. readAll draws from a ByteSource and
 * reports a long count.
 */
package com.baidu;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;

public interface BufferedByteSink extends ByteSink, WritableByteChannel {
    BufferedByteSink emitCompleteSegments() throws IOException;

    @Override
    void flush() throws IOException;

    Buffer getBuffer();

    long readAll(ByteSource source) throws IOException;

    BufferedByteSink write(byte[] bytes) throws IOException;

    /**
     * offset and byteCount select the slice of bytes to write.
     */
    BufferedByteSink write(byte[] bytes, int offset, int byteCount) throws IOException;

    BufferedByteSink writeByte(int value) throws IOException;

    BufferedByteSink writeByteString(ByteString byteString) throws IOException;

    BufferedByteSink writeDecimalLong(long value) throws IOException;

    BufferedByteSink writeHexadecimalLong(long value) throws IOException;

    BufferedByteSink writeInt(int value) throws IOException;

    BufferedByteSink writeShort(int value) throws IOException;

    BufferedByteSink writeUtf8(String string) throws IOException;

    BufferedByteSink writeUtf8Range(String string, int beginIndex, int endIndex) throws IOException;
}
