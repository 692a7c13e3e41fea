/*
 * Declares a byte source that joins ByteSource with NIO's ReadableByteChannel and adds Okio-typed
 * reads. These cover matching against Options and ByteStrings, searching, requesting or requiring
 * bytes, decoding strings, lines, numbers and primitives, and exposing the backing Buffer or an
 * InputStream view. Only signatures appear here, so each method's behavior is set by the
 * implementing class.
 */
package com.baidu;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

/**
 * Because it also extends ReadableByteChannel, an implementation must satisfy the channel's
 * read(ByteBuffer), isOpen and close contract as well.
 */
public interface ByteSource2 extends ByteSource, ReadableByteChannel {
    int select(Options options) throws IOException;

    long selectSource(ByteSink byteSink) throws IOException;

    long indexOf(ByteString byteString) throws IOException;

    /**
     * buffer() and getBuffer() both expose the Buffer.
     */
    Buffer buffer();

    String readString(Charset charset) throws IOException;

    boolean rangeEquals(long offset, ByteString byteString) throws IOException;

    long indexOfElement(ByteString byteString) throws IOException;

    Buffer getBuffer();

    String readUtf8Line() throws IOException;

    boolean request(long byteCount) throws IOException;

    String readUtf8LineStrict(long limit) throws IOException;

    byte[] readByteArray() throws IOException;

    boolean exhausted() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    long readDecimalLong() throws IOException;

    void require(long byteCount) throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    /**
     * Returns this same interface type, so the result supports every read declared here.
     */
    ByteSource2 peek();

    long readHexLong() throws IOException;

    byte readByte() throws IOException;

    void readFully(byte[] bArr) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    InputStream inputStream();

    void skip(long byteCount) throws IOException;
}
