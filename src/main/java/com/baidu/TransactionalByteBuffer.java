/*
 * Fixed-capacity byte buffer whose capacity comes from config.appVersion, with optional
 * all-or-nothing transactions. Outside a transaction a write that does not fit is dropped, and
 * later writes may still land. Inside a transaction, the first write that does not fit marks it
 * overflowed, and endTransaction rewinds position to where beginTransaction left it. That discards
 * everything written since. beginTransaction must be paired with endTransaction, and flush resets
 * position to zero only when the inherited tryAccept reports success.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TransactionalByteBuffer extends AbstractCandidateProvider {
    /**
     * Sized once from config.appVersion and never grown.
     */
    public byte[] buffer;
    /**
     * Count of bytes written, which is also the index of the next write.
     */
    public int position = 0;
    /**
     * Position saved by beginTransaction and restored on overflow.
     */
    public int transactionStart = 0;
    public boolean transactionOverflow = false;
    public boolean inTransaction = false;

    public TransactionalByteBuffer(DiskCacheConfig config) {
        super(config);
        AppMethodBeat.i(40974);
        buffer = new byte[config.appVersion];
        AppMethodBeat.o(40974);
    }

    @Override
    public int size() {
        return position;
    }

    @Override
    public byte[] peekBytes() {
        AppMethodBeat.i(41039);
        // Returns a copy of the written bytes, or null when nothing has been written.
        if (position > 0 && position <= buffer.length) {
            byte[] result = new byte[position];
            System.arraycopy(buffer, 0, result, 0, position);
            AppMethodBeat.o(41039);
            return result;
        }
        AppMethodBeat.o(41039);
        return null;
    }

    public final boolean wouldOverflow(int numBytes) {
        // Compares against the configured capacity; e.g. with capacity 10 and position 8, 2 bytes
        // fit but 3 report overflow.
        return position + numBytes > config.appVersion;
    }

    @Override
    public void endTransaction() {
        AppMethodBeat.i(41032);
        if (!inTransaction) {
            IllegalStateException ex = new IllegalStateException(
                "Not in transaction mode. You should call beginTransaction first");
            AppMethodBeat.o(41032);
            throw ex;
        }
        if (transactionOverflow) {
            // return to transaction starting position
            position = transactionStart;
        }
        // Both flags are reset in every case so a new transaction can begin; without overflow, the
        // written bytes simply stay.
        transactionOverflow = false;
        inTransaction = false;
        AppMethodBeat.o(41032);
    }

    @Override
    public BufferWriter beginTransaction() {
        AppMethodBeat.i(41042);
        beginTransactionInternal();
        AppMethodBeat.o(41042);
        return this;
    }

    @Override
    public BufferWriter writeByte(byte value) {
        AppMethodBeat.i(41043);
        appendByteInternal(value);
        AppMethodBeat.o(41043);
        return this;
    }

    @Override
    public BufferWriter writeBytes(byte[] values) {
        AppMethodBeat.i(41046);
        appendBytesInternal(values);
        AppMethodBeat.o(41046);
        return this;
    }

    @Override
    public void flush(boolean readHeader, boolean writeHeader) {
        AppMethodBeat.i(40993);
        // Position is cleared only if tryAccept returns true; otherwise the bytes stay buffered
        // for a later flush.
        if (super.tryAccept(readHeader, writeHeader, true)) {
            position = 0;
        }
        AppMethodBeat.o(40993);
    }

    /**
     * No capacity check here; callers must check wouldOverflow first or this throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void putByte(byte value) {
        buffer[position] = value;
        position++;
    }

    public final void putBytes(byte[] values) {
        AppMethodBeat.i(40985);
        System.arraycopy(values, 0, buffer, position, values.length);
        position += values.length;
        AppMethodBeat.o(40985);
    }

    public TransactionalByteBuffer beginTransactionInternal() {
        AppMethodBeat.i(41028);
        // Nested transactions are rejected; the first must end before another begins.
        if (inTransaction) {
            IllegalStateException ex = new IllegalStateException(
                "Already in transaction mode. "
                    + "You should call endTransaction to stop previous transaction");
            AppMethodBeat.o(41028);
            throw ex;
        }
        transactionStart = position;
        transactionOverflow = false;
        inTransaction = true;
        AppMethodBeat.o(41028);
        return this;
    }

    public TransactionalByteBuffer appendByteInternal(byte value) {
        AppMethodBeat.i(41020);
        boolean wouldOverflow = wouldOverflow(1);
        // inside a transaction, once it overflows nothing more is written
        if (inTransaction) {
            if (transactionOverflow || wouldOverflow) {
                transactionOverflow = true;
            } else {
                putByte(value);
            }
        } else if (!wouldOverflow) {
            putByte(value);
        }
        AppMethodBeat.o(41020);
        return this;
    }

    public TransactionalByteBuffer appendBytesInternal(byte[] bytes) {
        AppMethodBeat.i(41002);
        boolean wouldOverflow = wouldOverflow(bytes.length);
        if (inTransaction) {
            // E.g. capacity 10 and position 9: a 2-byte write overflows, and a following 1-byte
            // write is also skipped although it would fit, keeping the transaction all-or-nothing.
            if (transactionOverflow || wouldOverflow) {
                transactionOverflow = true;
            } else {
                putBytes(bytes);
            }
        } else if (!wouldOverflow) {
            putBytes(bytes);
        }
        AppMethodBeat.o(41002);
        return this;
    }
}
