/*
 * Reads one fixed-size index entry as two 4-byte words, using the reader's byte order, and stores
 * them in the inherited firstWord and secondWord fields.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntryReader extends ArchiveFormat.PositionInfo {
    public IndexEntryReader(DataSource3 dataSource3, ArchiveFormat.Reader2 reader2, long baseOffset, int index) throws IOException {
        AppMethodBeat.i(58722);
        ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order(reader2.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Each entry is two consecutive 4-byte words
        long offset = baseOffset + ((long) (index * 8));
        this.firstWord = dataSource3.readWord(allocate, offset);
        this.secondWord = dataSource3.readWord(allocate, offset + 4);
        AppMethodBeat.o(58722);
    }
}
