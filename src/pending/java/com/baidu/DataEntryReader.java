/*
 * Reads one 4-byte value for entry i from a channel, in the byte order the header declares.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataEntryReader extends BinaryFile.BaseReader {

    public DataEntryReader(ChannelReader channel, BinaryFile.Header header, int i) throws IOException {
        AppMethodBeat.i(67540);
        ByteBuffer buf = ByteBuffer.allocate(4);
        ByteOrder byteOrder = header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
        buf.order(byteOrder);
        // Position is header.offset + i*header.size + 28; for example offset 64, size 40 and i 2
        // read from 172.
        value = channel.read(buf, header.offset + i * header.size + 28L);
        AppMethodBeat.o(67540);
    }
}
