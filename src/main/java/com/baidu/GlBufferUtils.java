/*
 * Creates direct, native-ordered NIO buffers and refills them from arrays, reusing a buffer that
 * is large enough; the ensure methods grow through the allocate methods and return the buffer
 * rewound to position 0.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class GlBufferUtils {
    public static FloatBuffer allocateFloatBuffer(int size) {
        AppMethodBeat.i(103415);
        // Four bytes per float, so size 10 reserves 40; the order is set first because the view
        // inherits it.
        ByteBuffer bb = ByteBuffer.allocateDirect(size * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = bb.asFloatBuffer();
        AppMethodBeat.o(103415);
        return floatBuffer;
    }

    public static ShortBuffer allocateShortBuffer(int size) {
        AppMethodBeat.i(103433);
        ByteBuffer dlb = ByteBuffer.allocateDirect(size * 4);
        dlb.order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = dlb.asShortBuffer();
        AppMethodBeat.o(103433);
        return shortBuffer;
    }

    public static FloatBuffer ensureFloatBuffer(FloatBuffer in, float[] array) {
        AppMethodBeat.i(103423);
        // A null or too small buffer becomes one of twice the array length, e.g. 6 floats give
        // capacity 12.
        if (in == null || in.capacity() < array.length) {
            in = allocateFloatBuffer(array.length * 2);
        } else {
            ((Buffer) in).clear();
        }
        // After writing, the limit stays at capacity, not the array length.
        in.put(array);
        ((Buffer) in).position(0);
        AppMethodBeat.o(103423);
        return in;
    }

    public static ShortBuffer ensureShortBuffer(ShortBuffer in, short[] array) {
        AppMethodBeat.i(103444);
        if (in == null || in.capacity() < array.length) {
            in = allocateShortBuffer(array.length * 2);
        } else {
            ((Buffer) in).clear();
        }
        ((Buffer) in).clear();
        in.put(array);
        ((Buffer) in).position(0);
        AppMethodBeat.o(103444);
        return in;
    }
}
