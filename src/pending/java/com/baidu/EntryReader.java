/*
 * Reads one 16-byte entry from a channel at position plus index times 16, decoding its two 8-byte
 * values into tag and value in the header's byte order.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EntryReader extends ElfFile.Entry {

    public EntryReader(ChannelReader parseReader, ElfFile.Header header, long position, int index)
            throws IOException {
        AppMethodBeat.i(67600);
        // One 8-byte buffer is reused for both reads, so its byte order is set once here.
        ByteBuffer ibuf = ByteBuffer.allocate(8);
        ibuf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // each entry is 16 bytes: two 8-byte values
        long offset = position + (index * 16);

        tag = parseReader.readLong(ibuf, offset);
        value = parseReader.readLong(ibuf, offset + 8);

        AppMethodBeat.o(67600);
    }
}
