/*
 * XORs two source ByteBuffers into a destination over n bytes, using and advancing each buffer's
 * current position.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.nio.ByteBuffer;

public final class BufferUtils {
    public static void xor(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, ByteBuffer byteBuffer3, int n) {
        AppMethodBeat.i(47445);
        // n must be non-negative and every buffer needs n bytes remaining; the check runs before
        // any write, and the matching o call comes before the throw.
        if (n < 0 || byteBuffer2.remaining() < n || byteBuffer3.remaining() < n || byteBuffer.remaining() < n) {
            final IllegalArgumentException ex = new IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            AppMethodBeat.o(47445);
            throw ex;
        }
        // Each get and put moves a position by one, so n = 4 advances all three positions by 4;
        // for example 0x0F ^ 0xFF writes 0xF0.
        for (int i = 0; i < n; ++i) {
            byteBuffer.put((byte)(byteBuffer2.get() ^ byteBuffer3.get()));
        }
        AppMethodBeat.o(47445);
    }
}
