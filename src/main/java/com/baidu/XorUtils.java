package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.nio.ByteBuffer;

public final class XorUtils {

    /**
     * Writes the XOR of the next len bytes of input0 and input1 into output.
     *
     * @throws IllegalArgumentException if len is negative or any buffer has fewer than len bytes remaining
     */
    public static void xor(ByteBuffer output, ByteBuffer input0, ByteBuffer input1, int len) {
        AppMethodBeat.i(4779);
        // Checked before any write, so on failure no buffer position has moved. A len of 0 is a
        // no-op.
        if (len < 0 || input0.remaining() < len || input1.remaining() < len || output.remaining() < len) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            AppMethodBeat.o(4779);
            throw illegalArgumentException;
        }
        for (int i = 0; i < len; i++) {
            // Advances all three buffers by len. For example, bytes 0x0F and 0xF0 write 0xFF.
            output.put((byte) (input0.get() ^ input1.get()));
        }
        AppMethodBeat.o(4779);
    }

}
