package com.baidu;

import java.util.BitSet;

/**
 * One stage of the byte transform chain: it decodes a part of the buffer into bits, which
 * ByteTransformChain blends into its state over the region from {@link #getEnd()} (the first bit)
 * for {@link #getStart()} bits, with the blend mode {@link #getLength()} (StateBlock.blendRegion).
 */
public abstract class TransformStage {
    public int start;
    public int end;
    public int length;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getLength() {
        return length;
    }

    /** The bits that this stage makes from {@code count} bytes of {@code buffer} from {@code begin}. */
    public abstract BitSet decode(byte[] buffer, int begin, int count);
}
