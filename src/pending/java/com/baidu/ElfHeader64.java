/*
 * Reads an ELF64 file header through a DataSource3 and creates readers for the parts it locates.
 * The constructor sets the byte order, then reads these values at their fixed ELF64 offsets into
 * inherited fields: the program and section header table offsets, the program header entry size
 * and count, and the section header entry size. The three factory methods each build a reader over
 * the same source and pass this header along.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Representation of an ELF64 Header.
 */
public class ElfHeader64 extends Elf.Reader2 {

    public final DataSource3 reader;

    public ElfHeader64(boolean isBigEndian, DataSource3 source) throws IOException {
        AppMethodBeat.i(58798);
        // Remember byte order.
        bigEndian = isBigEndian;
        reader = source;

        // Eight bytes fit the widest field read, a 64-bit offset, and the buffer order matches the
        // file's endianness.
        ByteBuffer dst = ByteBuffer.allocate(8);
        dst.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Read values.
        reader.readShort(dst, 16L);
        programHeaderOffset = reader.readLong(dst, 32L);
        sectionHeaderOffset = reader.readLong(dst, 40L);
        programHeaderEntrySize = reader.readShort(dst, 54L);
        programHeaderCount = reader.readShort(dst, 56L);
        sectionHeaderEntrySize = reader.readShort(dst, 58L);
        reader.readShort(dst, 60L);
        reader.readShort(dst, 62L);
        AppMethodBeat.o(58798);
    }

    @Override
    public Elf.ByteCount getByteCount(int extension) throws IOException {
        AppMethodBeat.i(58801);
        OffsetReader offsetReader = new OffsetReader(reader, this, extension);
        AppMethodBeat.o(58801);
        return offsetReader;
    }

    @Override
    public Elf.BlockInfo getBlockInfo(long base) throws IOException {
        AppMethodBeat.i(58803);
        BlockInfoReader blockInfoReader = new BlockInfoReader(reader, this, base);
        AppMethodBeat.o(58803);
        return blockInfoReader;
    }

    @Override
    public Elf.PositionInfo getPositionInfo(long base, int extension) throws IOException {
        AppMethodBeat.i(58804);
        PositionInfoReader positionInfoReader = new PositionInfoReader(reader, this, base, extension);
        AppMethodBeat.o(58804);
        return positionInfoReader;
    }

}
