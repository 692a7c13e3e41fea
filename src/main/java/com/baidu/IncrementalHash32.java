/*
 * Computes a 32-bit hash over bytes supplied in pieces. update splits input into 16-byte blocks,
 * processBlock mixes each block into four int lanes, and any partial block waits in buffer. digest
 * combines the lanes, the total length and the buffered tail, then applies a final bit mix. It
 * changes no field, so more data can follow a digest. All int arithmetic wraps modulo 2^32.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Streaming 32-bit hash that consumes input in 16-byte blocks (xxHash32 primes).
 */
public class IncrementalHash32 {
    /**
     * Four accumulator lanes; lane k absorbs bytes 4k to 4k+3 of every block.
     */
    public final int[] state;
    public final byte[] buffer;
    public final int seed;

    /**
     * Total bytes passed to update. digest adds it to the hash and uses it to choose how the lanes
     * are merged.
     */
    public int totalLength;
    /**
     * Bytes waiting in buffer, always 0 to 15 between calls.
     */
    public int bufferedLength;

    public IncrementalHash32() {
        this(0);
    }

    public IncrementalHash32(int seed) {
        AppMethodBeat.i(117116);
        state = new int[4];
        buffer = new byte[16];
        this.seed = seed;
        reset();
        AppMethodBeat.o(117116);
    }

    public final void reset() {
        state[0] = seed + C1 + C2;
        state[1] = seed + C2;
        state[2] = seed;
        state[3] = seed - C1;
    }

    /**
     * Little-endian: bytes 01 02 03 04 read as 0x04030201.
     */
    public static int readIntLe(byte[] input, int offset) {
        AppMethodBeat.i(117155);
        int integer = (int) (readLongLe(input, offset, 4) & 0xffffffffL);
        AppMethodBeat.o(117155);
        return integer;
    }

    /**
     * Byte i lands in bits 8i to 8i+7. Masking with 0xff stops a negative byte from sign-extending
     * over the higher bits. A length of 0 yields 0.
     */
    public static long readLongLe(byte[] input, int offset, int length) {
        AppMethodBeat.i(117169);
        if (length > 8) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("can't read more than eight bytes into a long value");
            AppMethodBeat.o(117169);
            throw illegalArgumentException;
        }
        long result = 0L;
        for (int i = 0; i < length; i++)
            result |= ((input[offset + i] & 0xffL) << (8 * i));
        AppMethodBeat.o(117169);
        return result;
    }

    public void update(byte[] input, int offset, int length) {
        AppMethodBeat.i(117135);
        // A zero or negative length changes nothing, not even totalLength.
        if (length <= 0) {
            AppMethodBeat.o(117135);
            return;
        }
        totalLength += length;

        int end = offset + length;
        int bufferedLeft = bufferedLength;
        // Example: 10 buffered bytes plus 5 new ones make 15, less than one block, so the new
        // bytes are only appended.
        if (bufferedLeft + length < BUFFER_SIZE) {
            System.arraycopy(input, offset, buffer, bufferedLeft, length);
            bufferedLength += length;
            AppMethodBeat.o(117135);
            return;
        }

        // Otherwise the partial block is topped up first. Example: with 10 buffered and 30 new
        // from offset 0, 6 bytes complete the buffer, the whole block at offset 6 follows, and the
        // 8 bytes from offset 22 become the new buffer.
        if (bufferedLeft > 0) {
            int remaining = BUFFER_SIZE - bufferedLeft;
            System.arraycopy(input, offset, buffer, bufferedLeft, remaining);
            processBlock(buffer, 0);
            offset += remaining;
        }

        // Whole blocks are read straight from input; the loop stops once fewer than 16 bytes
        // remain.
        for (int limit = end - BUFFER_SIZE; offset <= limit; offset += BUFFER_SIZE) {
            processBlock(input, offset);
        }

        // When the input ends on a block edge this is skipped, and bufferedLength is still right
        // because processBlock set it to 0.
        if (offset < end) {
            bufferedLength = end - offset;
            System.arraycopy(input, offset, buffer, 0, bufferedLength);
        }
        AppMethodBeat.o(117135);
    }

    public final void processBlock(byte[] bytes, int offset) {
        AppMethodBeat.i(117164);
        int s0 = state[0];
        int s1 = state[1];
        int s2 = state[2];
        int s3 = state[3];
        // For each lane: add the word times C2, rotate left 13, then multiply by C1.
        s0 = Integer.rotateLeft(s0 + readIntLe(bytes, offset) * C2, 13) * C1;
        s1 = Integer.rotateLeft(s1 + readIntLe(bytes, offset + 4) * C2, 13) * C1;
        s2 = Integer.rotateLeft(s2 + readIntLe(bytes, offset + 8) * C2, 13) * C1;
        s3 = Integer.rotateLeft(s3 + readIntLe(bytes, offset + 12) * C2, 13) * C1;

        state[0] = s0;
        state[1] = s1;
        state[2] = s2;
        state[3] = s3;

        // Zeroing here is what empties the buffer after a full block; update depends on it.
        bufferedLength = 0;
        AppMethodBeat.o(117164);
    }

    /**
     * Works on local copies only, so repeated calls give the same value until update is called
     * again.
     */
    public long digest() {
        AppMethodBeat.i(117151);
        int hash;

        int i;
        // Lanes are merged only when at least 16 bytes were fed; otherwise state[2] alone starts
        // the hash.
        if (totalLength >= BUFFER_SIZE) {
            int s0 = state[0];
            int s1 = state[1];
            int s2 = state[2];
            int s3 = state[3];
            hash = Integer.rotateLeft(s0, 1) + Integer.rotateLeft(s1, 7) +
                    Integer.rotateLeft(s2, 12) + Integer.rotateLeft(s3, 18);
        } else {
            hash = state[2] + C5;
        }
        hash += totalLength;
        // The tail is consumed first in 4-byte words, then byte by byte. With 7 buffered bytes,
        // bytes 0 to 3 form one word and bytes 4, 5 and 6 are mixed singly.
        for (i = 0; i <= bufferedLength - Integer.BYTES; i += Integer.BYTES) {
            hash += readIntLe(buffer, i) * C3;
            hash = Integer.rotateLeft(hash, 17) * C4;
        }
        while (i < bufferedLength) {
            hash += (buffer[i++] & 0xFF) * C5;
            hash = Integer.rotateLeft(hash, 11) * C1;
        }
        hash ^= hash >>> 15;
        hash *= C2;
        hash ^= hash >>> 13;
        hash *= C3;
        hash ^= hash >>> 16;
        AppMethodBeat.o(117151);
        // The mask keeps the 32 bits unsigned, so a negative int becomes a value from 2^31 to
        // 2^32-1 rather than a negative long.
        return hash & 0xffffffFFL;
    }

    private static final int C1 = 0x9E3779B1;
    private static final int C2 = 0x85EBCA77;
    private static final int C3 = 0xC2B2AE3D;
    private static final int C4 = 0x27D4EB2F;
    private static final int C5 = 0x165667B1;
    /**
     * One 16-byte block, one int for each of the four lanes.
     */
    private static final int BUFFER_SIZE = 4 * Integer.BYTES;
}
