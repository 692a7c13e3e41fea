/*
 * Declares an abstract reader whose cursor state lives in public fields (length, position, bit
 * offset, block index and count, eof) and whose three IOException-throwing methods return plain
 * holders: a start/end pair, a block record with crc, offset and packed and unpacked sizes, and a
 * byte count.
 */
package com.baidu;

import java.io.IOException;

public interface ArchiveFormat {


    public abstract class PositionInfo {
        public long end;
        public long start;
    }


    public abstract class BlockInfo {
        public long crc;
        public long offset;
        public long packedSize;
        public long unpackedSize;
    }


    public abstract class ByteCount {
        public long count;
    }


    public abstract class Reader2 {
        public boolean eof;
        public long length;
        public long position;
        public int bitOffset;
        public int blockIndex;
        public int blockCount;

        public abstract PositionInfo readPosition(long start, int blockNumber) throws IOException;

        public abstract BlockInfo readBlock(long offset) throws IOException;

        public abstract ByteCount readByteCount(int number) throws IOException;
    }
}
