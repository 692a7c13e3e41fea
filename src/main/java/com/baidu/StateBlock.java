/*
 * Holds a 40-bit BitSet, with all bits set at construction. Callers change it in ranges with
 * bitwise operations and read it out as bytes.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.BitSet;

/**
 * 长度为40的位缓冲区，可按区间与其他缓冲区组合
 */
public class StateBlock {
    public static int margin = 5;
    public static int bufferSize = 40;
    public BitSet buffer;

    public StateBlock() {
        AppMethodBeat.i(117091);
        buffer = new BitSet(bufferSize);
        buffer.set(0, bufferSize, true);
        AppMethodBeat.o(117091);
    }

    /**
     * end is a length. Example: start 8 and end 4 take bits 8 to 11, combine them with state bits
     * 0 to 3 by mode (0 and, 1 or, 2 xor, 3 and-not, any other or), and write them back.
     */
    public void blendRegion(BitSet state, int start, int end, int blendMode) {
        AppMethodBeat.i(117100);
        end += start;
        BitSet regionBuffer = this.buffer.get(start, end);
        switch (blendMode) {
            case 0:
                regionBuffer.and(state);
                break;
            case 1:
                regionBuffer.or(state);
                break;
            case 2:
                regionBuffer.xor(state);
                break;
            case 3:
                regionBuffer.andNot(state);
                break;
            default:
                regionBuffer.or(state);
                break;
        }

        for (int j = 0; j < end - start; j++) {
            this.buffer.set(start + j, regionBuffer.get(j));
        }
        AppMethodBeat.o(117100);
    }

    public byte[] getBytes() {
        AppMethodBeat.i(117103);
        // Set bits as little-endian bytes with trailing zero bytes dropped, so 40 set bits give 5
        // bytes.
        byte[] bytes = buffer.toByteArray();
        AppMethodBeat.o(117103);
        return bytes;
    }

}
