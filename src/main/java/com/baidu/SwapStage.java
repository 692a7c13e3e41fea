/*
 * Hashes count bytes of buffer from begin with IncrementalHash32 and returns the digest as a
 * BitSet, with bit 0 its lowest bit; the constructor fixes start at 32.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import java.util.BitSet;

public final class SwapStage extends TransformStage {
    public SwapStage(int offsetBase, int sizeMax) {
        this.start = 32;
        this.end = offsetBase;
        this.length = sizeMax;
    }

    @Override
    public BitSet decode(byte[] buffer, int begin, int count) {
        AppMethodBeat.i(117191);
        IncrementalHash32 hasher = new IncrementalHash32();
        hasher.update(buffer, begin, count);
        BitSet result = BitSet.valueOf(new long[]{hasher.digest()});
        AppMethodBeat.o(117191);
        return result;
    }
}
