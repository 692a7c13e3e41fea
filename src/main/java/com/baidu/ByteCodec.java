package com.baidu;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Packs and unpacks byte blocks with zlib (DEFLATE), for the cache files that
 * FileCacheStore writes with its compress flag: {@link #decode(byte[])} packs the bytes
 * that are written, {@link #encode(byte[])} unpacks the bytes that are read back. The size given
 * to the constructor is the working buffer of each step, in bytes.
 */
public class ByteCodec {
    private final int bufferSize;

    public ByteCodec(int bufferSize) {
        this.bufferSize = Math.max(1, bufferSize);
    }

    /** The bytes packed with DEFLATE (zlib format); an empty array for null. */
    public byte[] decode(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(bufferSize, data.length / 2));
            byte[] buffer = new byte[bufferSize];
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    /**
     * The bytes unpacked from what {@link #decode(byte[])} made; an empty array for null.
     *
     * @throws IllegalArgumentException when the bytes are not zlib data
     */
    public byte[] encode(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(bufferSize, data.length * 2));
            byte[] buffer = new byte[bufferSize];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    // Truncated input: what was unpacked so far is all there is.
                    break;
                }
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            throw new IllegalArgumentException("not zlib data", e);
        } finally {
            inflater.end();
        }
    }
}
