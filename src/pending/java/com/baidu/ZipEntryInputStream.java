/*
 * Reads the stored, still-compressed bytes of one zip entry from a RandomAccessFile and stops
 * after compressedSize bytes. It decrypts in place when zipModel supplies a decrypter, and moves
 * on to the next part of a split archive when a part runs out. The single-byte and skip paths go
 * through read(byte[], int, int), which tracks bytesRead. When bytesRead reaches the end, that
 * method reads the 10 stored authentication bytes for an AesDecrypter.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.RandomAccessFile;

import net.lingala.zip4j.exception.ZipException;

public class ZipEntryInputStream extends SourceInputStream {
    public byte[] oneByteBuffer;
    /**
     * Count of entry bytes returned so far; it is compared with compressedSize to cap each read.
     */
    public long bytesRead;
    public StreamSource zipModel;
    public RandomAccessFile file;
    public long compressedSize;
    public ZipByteReader decrypter;
    /**
     * Holds one 16-byte block for single-byte reads of encrypted data. blockPos is the next unread
     * index, and a value of 0 or 16 means the block is empty.
     */
    public byte[] blockBuffer;
    public int blockPos;
    public boolean isAesEncrypted;
    public int lastReadCount;

    public ZipEntryInputStream(RandomAccessFile file, long offset, long compressedSize,
                               StreamSource zipModel) {
        AppMethodBeat.i(15134);
        this.oneByteBuffer = new byte[1];
        this.blockBuffer = new byte[16];
        this.blockPos = 0;
        this.isAesEncrypted = false;
        this.lastReadCount = -1;
        this.file = file;
        this.zipModel = zipModel;
        this.decrypter = zipModel.getDecrypter();
        this.bytesRead = 0L;
        this.compressedSize = compressedSize;
        // True when the file header is encrypted with method code 99; this selects the
        // block-buffered path in read().
        this.isAesEncrypted = zipModel.getFileHeader().isEncrypted() && zipModel.getFileHeader().getEncryptionMethod() == 99;
        AppMethodBeat.o(15134);
    }

    @Override
    public int available() {
        long amount = this.compressedSize - this.bytesRead;
        // Remaining bytes, clamped to Integer.MAX_VALUE because the entry size is a long.
        return amount > 2147483647L ? Integer.MAX_VALUE : (int) amount;
    }

    @Override
    public void close() throws IOException {
        AppMethodBeat.i(15226);
        this.file.close();
        AppMethodBeat.o(15226);
    }

    @Override
    public StreamSource getSource() {
        return this.zipModel;
    }

    public void readAesAuthBytes() throws IOException {
        AppMethodBeat.i(15212);
        // Runs only while no MAC is stored yet. A short read ends with an IOException unless the
        // archive is split, in which case the rest of the 10 bytes comes from the next part.
        if (this.isAesEncrypted && this.decrypter != null && (this.decrypter instanceof AesDecrypter) && ((AesDecrypter) this.decrypter).getStoredMac() == null) {
            byte[] storedMac = new byte[10];
            int readLen = this.file.read(storedMac);
            if (readLen != 10) {
                if (!this.zipModel.getArchive().isSplitArchive()) {
                    IOException exception = new IOException("Error occured while reading stored AES authentication bytes");
                    AppMethodBeat.o(15212);
                    throw exception;
                } else {
                    this.file.close();
                    this.file = this.zipModel.openNextSplitFile();
                    this.file.read(storedMac, readLen, 10 - readLen);
                }
            }

            ((AesDecrypter) this.zipModel.getDecrypter()).setStoredMac(storedMac);
        }

        AppMethodBeat.o(15212);
    }

    @Override
    public int read() throws IOException {
        AppMethodBeat.i(15154);
        if (this.bytesRead >= this.compressedSize && (!this.isAesEncrypted || this.blockPos == 0 || this.blockPos == 16)) {
            AppMethodBeat.o(15154);
            return -1;
        } else if (this.isAesEncrypted) {
            // Mid-entry, read(b, off, 1) would have its length cut to 0 by the 16-byte rounding
            // when an AesDecrypter is present. So a whole block is read here and served byte by
            // byte.
            if (this.blockPos == 0 || this.blockPos == 16) {
                int blockLen = this.read(this.blockBuffer);
                if (blockLen <= 0) {
                    AppMethodBeat.o(15154);
                    return -1;
                }

                // A short final block is moved to the end of the buffer so that blockPos 16 still marks it used up.
                System.arraycopy(this.blockBuffer, 0, this.blockBuffer, 16 - blockLen, blockLen);
                this.blockPos = 16 - blockLen;
            }

            int nVal = this.blockBuffer[this.blockPos++] & 255;
            AppMethodBeat.o(15154);
            return nVal;
        } else {
            // One byte goes through the bulk read, so the length cap, split handling and
            // decryption apply to it too.
            int readLen = this.read(this.oneByteBuffer, 0, 1);
            int nVal = readLen == -1 ? -1 : this.oneByteBuffer[0] & 255;
            AppMethodBeat.o(15154);
            return nVal;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        AppMethodBeat.i(15221);
        if (n < 0L) {
            IllegalArgumentException exception = new IllegalArgumentException();
            AppMethodBeat.o(15221);
            throw exception;
        } else {
            // The skipped bytes are read and discarded so the file position and decrypter stay in step.
            if (n > this.compressedSize - this.bytesRead) {
                n = this.compressedSize - this.bytesRead;
            }

            long remaining = n;
            byte[] skipBuffer = new byte[4096];
            while (remaining > 0L) {
                int skipped = this.read(skipBuffer, 0, (int) Math.min((long) skipBuffer.length, remaining));
                if (skipped <= 0) {
                    break;
                }

                remaining -= skipped;
            }

            AppMethodBeat.o(15221);
            return n - remaining;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        AppMethodBeat.i(15159);
        int nVal = this.read(b, 0, b.length);
        AppMethodBeat.o(15159);
        return nVal;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        AppMethodBeat.i(15193);
        // Caps len at the bytes left in the entry. At the end it makes sure the trailing MAC is
        // read and then reports end of stream.
        if ((long) len > this.compressedSize - this.bytesRead) {
            len = (int) (this.compressedSize - this.bytesRead);
            if (len == 0) {
                this.readAesAuthBytes();
                AppMethodBeat.o(15193);
                return -1;
            }
        }

        // AES 解密按16字节块进行，未读到末尾时只读整块
        if (this.zipModel.getDecrypter() instanceof AesDecrypter && this.bytesRead + (long) len < this.compressedSize) {
            // Example: a request for 100 bytes becomes 96. The last, shorter piece is left whole
            // because it ends exactly at compressedSize.
            int rem = len % 16;
            if (rem != 0) {
                len -= rem;
            }
        }

        // Locks the shared file handle while reading. A short read in a split archive closes this
        // part and fills the rest of the request from the next one.
        synchronized (this.file) {
            try {
                this.lastReadCount = this.file.read(b, off, len);
                if (this.lastReadCount < len && this.zipModel.getArchive().isSplitArchive()) {
                    this.file.close();
                    this.file = this.zipModel.openNextSplitFile();
                    // A -1 from the finished part is treated as 0, so the offset into b stays
                    // correct.
                    if (this.lastReadCount < 0) {
                        this.lastReadCount = 0;
                    }

                    int tmpReadCount = this.file.read(b, off + this.lastReadCount, len - this.lastReadCount);
                    if (tmpReadCount > 0) {
                        this.lastReadCount += tmpReadCount;
                    }
                }
            } catch (Throwable t) {
                // Caught only to close the trace marker before rethrowing.
                AppMethodBeat.o(15193);
                throw t;
            }
        }

        if (this.lastReadCount > 0) {
            if (this.decrypter != null) {
                try {
                    // Decrypts in place, only over the bytes actually read, before they count
                    // toward bytesRead.
                    this.decrypter.readInto(b, off, this.lastReadCount);
                } catch (ZipException e) {
                    IOException exception = new IOException(e.getMessage());
                    AppMethodBeat.o(15193);
                    throw exception;
                }
            }

            this.bytesRead += (long) this.lastReadCount;
        }

        // Reaching the end triggers the MAC read at once, so it is consumed before any later call.
        if (this.bytesRead >= this.compressedSize) {
            this.readAesAuthBytes();
        }

        int nVal = this.lastReadCount;
        AppMethodBeat.o(15193);
        return nVal;
    }
}
