/*
 * Reads one table entry's type, offset, address and size words from a channel, using the header's
 * byte order, table offset and entry size to find the entry by its index.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ChunkHeaderReader extends TableFormat.Entry {
    public ChunkHeaderReader(ChannelReader channelReader, TableFormat.Header header, long j) throws IOException {
        AppMethodBeat.i(67446);
        // One 4-byte buffer in the header's byte order is reused for all four reads.
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // entry start = table offset + index * entry size
        long j2 = header.tableOffset + (header.entrySize * j);
        this.type = channelReader.readWord(allocate, j2);
        this.offset = channelReader.readWord(allocate, j2 + 4);
        this.address = channelReader.readWord(allocate, j2 + 8);
        // Size is read at byte 20 of the entry, and bytes 12 to 19 are not read. For example,
        // table offset 64, entry size 40 and index 2 give an entry start of 144, so fields are
        // read at 144, 148, 152 and 164.
        this.size = channelReader.readWord(allocate, j2 + 20);
        AppMethodBeat.o(67446);
    }
}
