/*
 * The constructor reads entry i of a table of int pairs that starts at offset j. It decodes both
 * ints in the byte order the header names, using one reused 4-byte buffer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntPairReader extends Reader2.IntPair {
    public IntPairReader(ChannelReader channelReader, Reader2.Header header, long j, int i) throws IOException {
        AppMethodBeat.i(67554);
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry holds two 4-byte words
        long j2 = j + (i * 8);
        // For example, with j = 100 and i = 3, first is read at 124 and second at 128.
        this.first = channelReader.readInt(allocate, j2);
        this.second = channelReader.readInt(allocate, j2 + 4);
        AppMethodBeat.o(67554);
    }
}
