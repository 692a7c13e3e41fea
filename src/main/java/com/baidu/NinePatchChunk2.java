/*
 * Parses a nine-patch chunk byte array into stretch divisions, colors and padding. deserialize
 * reads the buffer strictly in sequence, so the field order in the input must match the order of
 * the reads below.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk2 {
    public int[] colors;
    public int[] divX;
    public int[] divY;
    public Rect padding;

    public NinePatchChunk2() {
        AppMethodBeat.i(151771);
        padding = new Rect();
        AppMethodBeat.o(151771);
    }

    public static void checkDivisor(int i) {
        AppMethodBeat.i(151773);
        // Rejects a zero or odd count; e.g. 3 throws "invalid nine-patch: 3" while 4 passes.
        if (i == 0 || (i & 1) != 0) {
            RuntimeException runtimeException = new RuntimeException("invalid nine-patch: " + i);
            AppMethodBeat.o(151773);
            throw runtimeException;
        }
        AppMethodBeat.o(151773);
    }

    public static NinePatchChunk2 deserialize(byte[] bArr) {
        AppMethodBeat.i(151774);
        if (bArr == null) {
            AppMethodBeat.o(151774);
            return null;
        }
        // Multi-byte fields are read in the device's native byte order.
        ByteBuffer order = ByteBuffer.wrap(bArr).order(ByteOrder.nativeOrder());
        // A zero first byte means no chunk and yields null.
        if (order.get() == 0) {
            AppMethodBeat.o(151774);
            return null;
        }
        NinePatchChunk2 ninePatchChunk2 = new NinePatchChunk2();
        // Each count is one signed byte, so the three arrays are sized before any int is read.
        ninePatchChunk2.divX = new int[order.get()];
        ninePatchChunk2.divY = new int[order.get()];
        ninePatchChunk2.colors = new int[order.get()];
        checkDivisor(ninePatchChunk2.divX.length);
        checkDivisor(ninePatchChunk2.divY.length);
        // These two ints are consumed only to advance past them to the padding.
        order.getInt();
        order.getInt();
        ninePatchChunk2.padding.left = order.getInt();
        ninePatchChunk2.padding.right = order.getInt();
        ninePatchChunk2.padding.top = order.getInt();
        ninePatchChunk2.padding.bottom = order.getInt();
        // Skips one more int so the division arrays start at the right offset; a buffer that is
        // too short throws BufferUnderflowException.
        order.getInt();
        readInts(ninePatchChunk2.divX, order);
        readInts(ninePatchChunk2.divY, order);
        readInts(ninePatchChunk2.colors, order);
        AppMethodBeat.o(151774);
        return ninePatchChunk2;
    }

    public static void readInts(int[] iArr, ByteBuffer byteBuffer) {
        AppMethodBeat.i(151772);
        for (int i = 0; i < iArr.length; i++) {
            iArr[i] = byteBuffer.getInt();
        }
        AppMethodBeat.o(151772);
    }
}
