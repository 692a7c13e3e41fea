/*
 * Computes a seeded 32-bit hash over bytes supplied across any number of update calls. Input is
 * taken in 16-byte stripes, and processStripe mixes each one into four int accumulators. Bytes
 * that do not yet fill a stripe wait in buffer. digest folds the accumulators, the total length
 * and the buffered tail into the result without changing state, so more updates may follow it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class XxHash32 {
    public final int[] accumulators;
    public final byte[] buffer;
    /**
     * Number of bytes waiting in buffer, from 0 to 15 between calls.
     */
    public int bufferOffset;
    public final int seed;
    public int totalLength;

    public XxHash32() {
        this(0);
    }

    public XxHash32(int seed2) {
        AppMethodBeat.i(47506);
        this.accumulators = new int[4];
        this.buffer = new byte[16];
        this.seed = seed2;
        reset();
        AppMethodBeat.o(47506);
    }

    /**
     * Reads four little-endian bytes as an int; the mask keeps the low 32 bits before the cast.
     * Example: bytes 01 02 03 04 give 0x04030201.
     */
    public static int readInt(byte[] buffer2, int offset) {
        AppMethodBeat.i(47555);
        int readLong = (int) (readLong(buffer2, offset, 4) & 4294967295L);
        AppMethodBeat.o(47555);
        return readLong;
    }

    /**
     * Little-endian: byte i goes to bits 8i and up, so at most 8 bytes fit, and longer reads are
     * rejected.
     */
    public static long readLong(byte[] buffer2, int offset, int length) {
        AppMethodBeat.i(47582);
        if (length > 8) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("can't read more than eight bytes into a long value");
            AppMethodBeat.o(47582);
            throw illegalArgumentException;
        }
        long l = 0;
        for (int i = 0; i < length; i++) {
            l |= (((long) buffer2[offset + i]) & 255) << (i * 8);
        }
        AppMethodBeat.o(47582);
        return l;
    }

    public long digest() {
        AppMethodBeat.i(47550);
        // 16 or more bytes merges all four accumulators. Otherwise only accumulator 2 is used.
        int hash = this.totalLength >= 16 ? Integer.rotateLeft(this.accumulators[0], 1) + Integer.rotateLeft(this.accumulators[1], 7) + Integer.rotateLeft(this.accumulators[2], 12) + Integer.rotateLeft(this.accumulators[3], 18) : this.accumulators[2] + 374761393;
        int hash2 = hash + this.totalLength;
        int i = 0;
        // The tail is mixed in 4-byte words first, then byte by byte. Example: 7 buffered bytes
        // give one word and 3 single bytes.
        while (i <= this.bufferOffset - 4) {
            hash2 = Integer.rotateLeft((-1028477379 * readInt(this.buffer, i)) + hash2, 17) * 668265263;
            i += 4;
        }
        while (i < this.bufferOffset) {
            hash2 = Integer.rotateLeft((374761393 * (this.buffer[i] & 255)) + hash2, 11) * -1640531535;
            i++;
        }
        // Final xor-shift and multiply rounds mix high and low bits, and the mask returns the
        // value unsigned, from 0 to 4294967295.
        int hash3 = (hash2 ^ (hash2 >>> 15)) * -2048144777;
        int hash4 = (hash3 ^ (hash3 >>> 13)) * -1028477379;
        long j = (long) (hash4 ^ (hash4 >>> 16));
        AppMethodBeat.o(47550);
        return 4294967295L & j;
    }

    public final void processStripe(byte[] buffer2, int offset) {
        AppMethodBeat.i(47571);
        int x0 = this.accumulators[0];
        int x1 = this.accumulators[1];
        int x2 = this.accumulators[2];
        int x3 = this.accumulators[3];
        this.accumulators[0] = (-1640531535) * Integer.rotateLeft(x0 + (readInt(buffer2, offset) * -2048144777), 13);
        this.accumulators[1] = (-1640531535) * Integer.rotateLeft(x1 + (readInt(buffer2, offset + 4) * -2048144777), 13);
        this.accumulators[2] = (-1640531535) * Integer.rotateLeft(x2 + (readInt(buffer2, offset + 8) * -2048144777), 13);
        this.accumulators[3] = (-1640531535) * Integer.rotateLeft(x3 + (readInt(buffer2, offset + 12) * -2048144777), 13);
        // Clearing the count here leaves the buffer empty after a stripe taken from it; update
        // sets any new leftover count after its loop.
        this.bufferOffset = 0;
        AppMethodBeat.o(47571);
    }

    public void update(byte[] buffer2, int offset, int length) {
        AppMethodBeat.i(47530);
        if (length <= 0) {
            AppMethodBeat.o(47530);
            return;
        }
        this.totalLength += length;
        int end = offset + length;
        // With fewer than 16 bytes in total, counting those already buffered, the new bytes are
        // only buffered. Example: 10 buffered plus 5 new gives 15 buffered.
        if (this.bufferOffset + length < 16) {
            System.arraycopy(buffer2, offset, this.buffer, this.bufferOffset, length);
            this.bufferOffset += length;
            AppMethodBeat.o(47530);
            return;
        }
        int blocks = offset;
        // Example: with 10 buffered and 20 new, 6 bytes complete a stripe, the loop then finds 14
        // left, which is fewer than 16, so they are buffered.
        if (this.bufferOffset > 0) {
            int bytes = 16 - this.bufferOffset;
            System.arraycopy(buffer2, offset, this.buffer, this.bufferOffset, bytes);
            processStripe(this.buffer, 0);
            blocks += bytes;
        }
        while (blocks <= end - 16) {
            processStripe(buffer2, blocks);
            blocks += 16;
        }
        if (blocks < end) {
            this.bufferOffset = end - blocks;
            System.arraycopy(buffer2, blocks, this.buffer, 0, this.bufferOffset);
        }
        AppMethodBeat.o(47530);
    }

    /**
     * Derives the four starting accumulators from the seed; the constructor calls it before any
     * input.
     */
    public final void reset() {
        this.accumulators[0] = (this.seed - 1640531535) - 2048144777;
        this.accumulators[1] = -2048144777 + this.seed;
        this.accumulators[2] = this.seed;
        this.accumulators[3] = this.seed - -1640531535;
    }
}
