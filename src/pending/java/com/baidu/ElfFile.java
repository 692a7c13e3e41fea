/*
 * Reads header values at fixed offsets from a DataSource3 into the inherited fields, in the byte
 * order chosen by bigEndian. The section, symbol table and program header getters each build a new
 * reader that shares this source and this header object, so the constructor must have finished
 * first.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile extends ArchiveFormat.Reader2{
   public final DataSource3 source;
    public ElfFile(boolean bigEndian , DataSource3 source ) throws IOException{
        AppMethodBeat.i(58689);
        this.bigEndian = bigEndian;
    	this.source = source;
        // One 4-byte buffer is reused for every read, and its byte order must be set before the
        // first read.
        ByteBuffer bb=ByteBuffer.allocate(4);
        bb.order(bigEndian?ByteOrder.BIG_ENDIAN:ByteOrder.LITTLE_ENDIAN);
        // The values read at 0x10, 0x30 and 0x32 are not stored.
        source.readShort(bb,0x10);
        phOffset=source.readInt(bb,0x1c);//offset
        shOffset=source.readInt(bb,0x20);//offset
        phEntrySize=source.readShort(bb,0x2a);
        phCount=source.readShort(bb,0x2c);
        shEntrySize=source.readShort(bb,0x2e);
        source.readShort(bb,0x30);
        source.readShort(bb,0x32);
        AppMethodBeat.o(58689);
    }

    @Override
    public ArchiveFormat.ByteCount getSection(int index) throws IOException {
        AppMethodBeat.i(58692);
       	// Nothing is cached here; each call constructs a fresh reader for the given index.
       	SectionReader sectionReader = new SectionReader(source, this, index);
        AppMethodBeat.o(58692);
        return sectionReader;
    }

    @Override
    public ArchiveFormat.BlockInfo getSymbolTable(long offset) throws IOException {
        AppMethodBeat.i(58696);
		SymbolTableReader symbolTableReader = new SymbolTableReader(source, this, offset);
        AppMethodBeat.o(58696);
        return symbolTableReader;
  	}

    @Override
  	public ArchiveFormat.PositionInfo getProgramHeader(long fileOffset, int index)
      	throws IOException {
        AppMethodBeat.i(58700);
    		IndexEntryReader indexEntryReader = new IndexEntryReader(source, this, fileOffset, index);
        AppMethodBeat.o(58700);
        return indexEntryReader;
  	}

}
