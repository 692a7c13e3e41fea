/*
 * Reads the value of table entry i from a data source, using an 8-byte buffer ordered by the
 * reader's endianness.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetReader extends ArchiveFormat.ByteCount {
    public OffsetReader(DataSource3 dataSource3, ArchiveFormat.Reader2 reader, int i) throws IOException {
        AppMethodBeat.i(58629);
        ByteBuffer allocate = ByteBuffer.allocate(8);
        allocate.order(reader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The position is tableOffset + entrySize * i + 44; for example tableOffset 64, entrySize
        // 56 and i 2 read at 64 + 112 + 44 = 220.
        this.value = dataSource3.readValue(allocate, reader.tableOffset + ((long) (reader.entrySize * i)) + 44);
        AppMethodBeat.o(58629);
    }
}
