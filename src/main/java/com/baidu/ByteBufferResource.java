/*
 * Wraps a ByteBuffer as a Glide DataRewinder so the same buffer can be read again from the start;
 * the nested Factory builds one wrapper for each buffer Glide passes in.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements DataRewinder {
    public final ByteBuffer buffer;

    public static class Factory implements DataRewinder.Factory {
        @Override
        public DataRewinder build(Object obj) {
            AppMethodBeat.i(27423);
            // A non-ByteBuffer argument fails this cast with ClassCastException.
            DataRewinder<ByteBuffer> create = create((ByteBuffer) obj);
            AppMethodBeat.o(27423);
            return create;
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        public DataRewinder<ByteBuffer> create(ByteBuffer data) {
            AppMethodBeat.i(27415);
            ByteBufferResource resource = new ByteBufferResource(data);
            AppMethodBeat.o(27415);
            return resource;
        }
    }

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
    }

    public ByteBuffer getBuffer() {
        AppMethodBeat.i(27124);
        ((Buffer) this.buffer).position(0);
        ByteBuffer byteBuffer = this.buffer;
        AppMethodBeat.o(27124);
        return byteBuffer;
    }

    @Override
    public Object rewindAndGet() throws IOException {
        AppMethodBeat.i(27133);
        ByteBuffer buffer = getBuffer();
        AppMethodBeat.o(27133);
        return buffer;
    }
}
