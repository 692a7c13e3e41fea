/*
 * Holds a buffer object of BUFFER_SIZE entries that is set up at construction. mixInto takes a
 * sub-range of size entries starting at start and applies the call that mode selects, with input.
 * Then, for each i below size, it passes start + i and the sub-range's c(i) to the buffer's a.
 * toBytes returns the byte array from the buffer's a().
 */
package com.baidu;

import com.baidu.cesium.a.b;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MixBuffer {
    public b buffer;
    public static int DEFAULT_STEP = 5;
    /**
     * Static and not final, so a change affects only buffers built afterwards.
     */
    public static int BUFFER_SIZE = 40;

    public MixBuffer() {
        AppMethodBeat.i(46003);
        this.buffer = new b(BUFFER_SIZE);
        this.buffer.a(0, BUFFER_SIZE, true);
        AppMethodBeat.o(46003);
    }

    public void mixInto(b input, int start, int size, int mode) {
        AppMethodBeat.i(46022);
        b mixInput = this.buffer.c(start, start + size);
        // Mode 0 calls a, mode 2 calls d, mode 3 calls b, and mode 1 or any unknown mode calls c.
        switch (mode) {
            case 0:
                mixInput.a(input);
                break;
            case 1:
                mixInput.c(input);
                break;
            case 2:
                mixInput.d(input);
                break;
            case 3:
                mixInput.b(input);
                break;
            default:
                mixInput.c(input);
                break;
        }
        for (int i = 0; i < size; i++) {
            this.buffer.a(start + i, mixInput.c(i));
        }
        AppMethodBeat.o(46022);
    }

    public byte[] toBytes() {
        AppMethodBeat.i(46026);
        byte[] bytes = this.buffer.a();
        AppMethodBeat.o(46026);
        return bytes;
    }
}
