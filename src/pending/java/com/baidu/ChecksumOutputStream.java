/*
 * An output stream that updates a checksum and a byte count with every chunk before passing it to
 * the wrapped TrackedOutputStream.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Feeds every written chunk into the checksum before passing it on.
 */

public class ChecksumOutputStream extends TrackedOutputStream {

    public ChecksumOutputStream(OutputStream outputStream, SessionInfo2 sessionInfo) {
        super(outputStream, sessionInfo);
    }

    @Override
    public void write(int b) throws IOException {
        AppMethodBeat.i(15083);
        // Single bytes and whole arrays go through the three-argument write, so the checksum and
        // the count are updated in one place.
        write(new byte[]{(byte) b}, 0, 1);
        AppMethodBeat.o(15083);
    }

    @Override
    public void write(byte[] b) throws IOException {
        AppMethodBeat.i(15088);
        write(b, 0, b.length);
        AppMethodBeat.o(15088);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        AppMethodBeat.i(15094);
        checksum.update(b, off, len);
        countBytes(len);
        super.write(b, off, len);
        AppMethodBeat.o(15094);
    }
}
