/*
 * A PacketDecoder set up for 32-bit output with a given block size and count; decode feeds the
 * requested byte range into an XxHash32.
 */
package com.baidu;

import com.baidu.cesium.hash.HashResult;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class SequenceDecoder extends PacketDecoder {
    /**
     * size is stored as blockSize and count as count; bitLength is always 32.
     */
    public SequenceDecoder(int size, int count) {
        this.bitLength = 32;
        this.blockSize = size;
        this.count = count;
    }

    @Override
    public HashResult decode(byte[] data, int offset, int size) {
        AppMethodBeat.i(46656);
        XxHash32 hash32 = new XxHash32();
        hash32.update(data, offset, size);
        // The computed hash is not used; an empty result is returned.
        HashResult result = HashResult.of(new long[0]);
        AppMethodBeat.o(46656);
        return result;
    }
}
