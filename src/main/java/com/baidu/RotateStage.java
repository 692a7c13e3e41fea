package com.baidu;

import java.util.BitSet;
import java.util.zip.CRC32;

/**
 * A stage of the byte transform chain beside {@link SwapStage}: it blends 32 bits into the state,
 * from the bit given first, with the blend mode given second (as SwapStage takes its arguments).
 * Its bits are the CRC32 of the bytes, where SwapStage takes their IncrementalHash32. The hash
 * width follows the 40-bit state (stages at bit 8
 * and 7 end at bits 40 and 39).
 */
public final class RotateStage extends TransformStage {
    public RotateStage(int firstBit, int blendMode) {
        this.start = 32;
        this.end = firstBit;
        this.length = blendMode;
    }

    @Override
    public BitSet decode(byte[] buffer, int begin, int count) {
        CRC32 crc = new CRC32();
        crc.update(buffer, begin, count);
        return BitSet.valueOf(new long[]{crc.getValue()});
    }
}
