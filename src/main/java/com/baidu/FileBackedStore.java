/*
 * Keeps a fixed-size byte array that mirrors one file and lets callers read and write booleans,
 * bytes and little-endian shorts, ints and longs at byte offsets they choose. The constructor
 * loads the file once, and from then on every edit changes only the in-memory array. Only apply or
 * commit hands a persist task to a single-thread executor, which writes a temp file and renames it
 * over the target. One ReentrantReadWriteLock guards the array: getters and persist tasks share
 * the read lock, and each mutator drops this thread's read holds, takes the write lock and
 * restores the holds afterwards. The empty flag records that the file was unusable at load time,
 * and apply and commit clear it.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Unit;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class FileBackedStore implements PrefEditor {
    /**
     * Target file for persistence. Each write first goes to this path with "_temp" appended.
     */
    public final String filePath;
    /**
     * The array length and the only file length accepted at load time. Every offset plus the width
     * of its value must stay within this size.
     */
    public final int dataSize;
    /**
     * It has one thread, so persist tasks from apply and commit run one at a time, in the order
     * they were submitted.
     */
    public final ExecutorService executor;
    /**
     * Guards the contents of data. Writers hold the write lock, while readers and persist tasks
     * hold the read lock.
     */
    public final ReentrantReadWriteLock lock;
    /**
     * Set to true when the constructor finds no file or a file of the wrong length. Only apply and
     * commit reset it to false; clear leaves it unchanged.
     */
    public boolean empty;
    /**
     * Assigned only in the constructor, where it is never null afterwards. Its bytes change only
     * under the write lock.
     */
    public volatile byte[] data;

    /**
     * Loads the file into data under the write lock. A missing file or a file of the wrong size is
     * replaced by a zeroed array of dataSize bytes.
     */
    public FileBackedStore(String str, int i) {
        Preconditions.checkNotNullParameter(str, "filePath");
        AppMethodBeat.i(80865);
        this.filePath = str;
        this.dataSize = i;
        this.executor = Executors.newSingleThreadExecutor();
        this.lock = new ReentrantReadWriteLock();
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock2 = reentrantReadWriteLock;
        int i2 = 0;
        // Read holds of this thread are released before taking the write lock and restored afterwards.
        int readHoldCount = reentrantReadWriteLock2.getWriteHoldCount() == 0 ? reentrantReadWriteLock2.getReadHoldCount() : 0;
        for (int i3 = 0; i3 < readHoldCount; i3++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            byte[] readFile = FileUtil.readFile(this.filePath, false);
            boolean z = false;
            // Example: with dataSize 64, a 60-byte file fails the length test, so empty becomes
            // true and data becomes 64 zero bytes. The old file is overwritten on the next
            // persist.
            if (readFile == null || readFile.length != this.dataSize) {
                z = true;
            }
            this.empty = z;
            if (z) {
                readFile = new byte[this.dataSize];
            }
            this.data = readFile;
            Unit kotlinUnit = Unit.INSTANCE;
        } finally {
            // Read holds dropped before the write lock are taken again here, before the write lock
            // is released. A thread that entered holding read locks therefore leaves holding the
            // same number.
            for (; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80865);
        }
    }

    @Override
    public boolean contains(String str) {
        AppMethodBeat.i(81037);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81037);
        return false;
    }

    public void registerKeyAdapter(KeyAdapter keyAdapter) {
        AppMethodBeat.i(81031);
        Preconditions.checkNotNullParameter(keyAdapter, "keyAdapter");
        AppMethodBeat.o(81031);
    }

    /**
     * Stores 1 for true and 0 for false at offset i. An offset outside 0..dataSize-1 throws
     * ArrayIndexOutOfBoundsException, and the catch block still restores the lock state before
     * rethrowing.
     */
    @Override
    public final PrefEditor writeBoolean(int i, boolean z) {
        AppMethodBeat.i(80884);
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock2 = reentrantReadWriteLock;
        int i2 = 0;
        // ReentrantReadWriteLock can't upgrade a read hold, so a thread that still held a read
        // lock would block forever in writeLock.lock(). When the thread already holds the write
        // lock, as inside incrementShort, the count is 0 and nothing is released.
        int readHoldCount = reentrantReadWriteLock2.getWriteHoldCount() == 0 ? reentrantReadWriteLock2.getReadHoldCount() : 0;
        for (int i3 = 0; i3 < readHoldCount; i3++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            byte[] bArr = this.data;
            if (bArr == null) {
                Preconditions4.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            bArr[i] = z ? (byte) 1 : (byte) 0;
            Unit kotlinUnit = Unit.INSTANCE;
            // Taking the read holds back before unlocking the write lock is a downgrade that the
            // lock permits, so no other writer gets in between the two steps.
            for (int i4 = 0; i4 < readHoldCount; i4++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80884);
            return this;
        } catch (Throwable th) {
            for (; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80884);
            throw th;
        }
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        AppMethodBeat.i(81041);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81041);
        return false;
    }

    @Override
    public final PrefEditor putBoolean(String str, boolean z) {
        AppMethodBeat.i(81059);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81059);
        return this;
    }

    /**
     * Any non-zero byte reads as true, so a byte of 5 stored by writeByte reads back as true.
     * Several threads can read at once under the shared read lock.
     */
    @Override
    public final boolean readBoolean(int i, boolean z) {
        boolean z2;
        AppMethodBeat.i(80986);
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();
        try {
            byte[] bArr = this.data;
            if (bArr == null) {
                Preconditions4.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            z2 = bArr[i] != 0;
            return z2;
        } finally {
            readLock.unlock();
            AppMethodBeat.o(80986);
        }
    }

    @Override
    public final float getFloat(String str, float f) {
        AppMethodBeat.i(81045);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81045);
        return 0.0f;
    }

    public PrefEditor writeFloat(int i, float f) {
        return this;
    }

    @Override
    public final PrefEditor putFloat(String str, float f) {
        AppMethodBeat.i(81060);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81060);
        return this;
    }

    public float readFloat(int i, float f) {
        return 0.0f;
    }

    @Override
    public final int getInt(String str, int i) {
        AppMethodBeat.i(81048);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81048);
        return 0;
    }

    @Override
    public final PrefEditor putInt(String str, int i) {
        AppMethodBeat.i(81062);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81062);
        return this;
    }

    /**
     * Stores the int in four bytes at offsets i..i+3, lowest byte first. Example: 0x12345678 at
     * offset 4 gives bytes 4..7 = 78 56 34 12.
     */
    @Override
    public final PrefEditor writeInt(int i, int i2) {
        AppMethodBeat.i(80943);
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock2 = reentrantReadWriteLock;
        int i3 = 0;
        int readHoldCount = reentrantReadWriteLock2.getWriteHoldCount() == 0 ? reentrantReadWriteLock2.getReadHoldCount() : 0;
        for (int i4 = 0; i4 < readHoldCount; i4++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            int i5 = i2;
            for (int i6 = 0; i6 < 4; i6++) {
                byte[] bArr = this.data;
                if (bArr == null) {
                    Preconditions4.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                bArr[i6 + i] = (byte) (i5 & 0xFF);
                // The arithmetic shift drags in sign bits, but each step keeps only the low 8
                // bits, so negative values still store their exact two's-complement bytes.
                i5 >>= 8;
            }
            Unit kotlinUnit = Unit.INSTANCE;
            for (int i7 = 0; i7 < readHoldCount; i7++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80943);
            return this;
        } catch (Throwable th) {
            for (; i3 < readHoldCount; i3++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80943);
            throw th;
        }
    }

    /**
     * Rebuilds the int from bytes i..i+3, lowest first. Example: bytes 78 56 34 12 give
     * 0x12345678, and bytes FF FF FF FF give -1 once the top byte fills bits 24 to 31.
     */
    @Override
    public final int readInt(int i, int i2) {
        AppMethodBeat.i(80996);
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();
        try {
            int i3 = 0;
            for (int i4 = 0; i4 < 4; i4++) {
                byte[] bArr = this.data;
                if (bArr == null) {
                    Preconditions4.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                // The & 255 stops a byte such as 0x80 from sign-extending to 0xFFFFFF80. The
                // shifted bytes never overlap, so += gives the same result as OR.
                i3 += (bArr[i + i4] & 255) << (i4 << 3);
            }
            return i3;
        } finally {
            readLock.unlock();
            AppMethodBeat.o(80996);
        }
    }

    @Override
    public final long getLong(String str, long j) {
        AppMethodBeat.i(81052);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81052);
        return 0;
    }

    @Override
    public final PrefEditor putLong(String str, long j) {
        AppMethodBeat.i(81067);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81067);
        return this;
    }

    /**
     * Stores the long in eight bytes at offsets i..i+7, lowest byte first, in the same way as
     * writeInt.
     */
    @Override
    public final PrefEditor writeLong(int i, long j) {
        AppMethodBeat.i(80934);
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock2 = reentrantReadWriteLock;
        int i2 = 0;
        int readHoldCount = reentrantReadWriteLock2.getWriteHoldCount() == 0 ? reentrantReadWriteLock2.getReadHoldCount() : 0;
        for (int i3 = 0; i3 < readHoldCount; i3++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            long j2 = j;
            for (int i4 = 0; i4 < 8; i4++) {
                byte[] bArr = this.data;
                if (bArr == null) {
                    Preconditions4.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                bArr[i4 + i] = (byte) (j2 & 255);
                j2 >>= 8;
            }
            Unit kotlinUnit = Unit.INSTANCE;
            for (int i5 = 0; i5 < readHoldCount; i5++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80934);
            return this;
        } catch (Throwable th) {
            for (; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80934);
            throw th;
        }
    }

    @Override
    public final long readLong(int i, long j) {
        AppMethodBeat.i(81004);
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();
        try {
            long j2 = 0;
            for (int i2 = 0; i2 < 8; i2++) {
                byte[] bArr = this.data;
                if (bArr == null) {
                    Preconditions4.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                // The mask 255L makes the shift a long shift. An int shift count is masked to
                // 0..31, so shifting an int by 32 or more would wrap and corrupt bytes 4 to 7.
                j2 += (bArr[i + i2] & 255L) << (i2 << 3);
            }
            return j2;
        } finally {
            readLock.unlock();
            AppMethodBeat.o(81004);
        }
    }

    @Override
    public final String getString(String str, String str2) {
        AppMethodBeat.i(81054);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81054);
        return null;
    }

    @Override
    public final PrefEditor putString(String str, String str2) {
        AppMethodBeat.i(81069);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81069);
        return this;
    }

    public final String readString(int i, String str) {
        return null;
    }

    public PrefEditor writeString(int i, String str) {
        return this;
    }

    /**
     * Stores two bytes, the low byte at i and the high byte at i+1. Example: 0x0102 gives bytes 02
     * 01.
     */
    @Override
    public final PrefEditor writeShort(int i, short s) {
        AppMethodBeat.i(80922);
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock2 = reentrantReadWriteLock;
        int i2 = 0;
        int readHoldCount = reentrantReadWriteLock2.getWriteHoldCount() == 0 ? reentrantReadWriteLock2.getReadHoldCount() : 0;
        for (int i3 = 0; i3 < readHoldCount; i3++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            byte[] bArr = this.data;
            if (bArr == null) {
                Preconditions4.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            bArr[i + 0] = (byte) s;
            byte[] bArr2 = this.data;
            if (bArr2 == null) {
                Preconditions4.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            bArr2[i + 1] = (byte) (s >> 8);
            Unit kotlinUnit = Unit.INSTANCE;
            for (int i4 = 0; i4 < readHoldCount; i4++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80922);
            return this;
        } catch (Throwable th) {
            for (; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80922);
            throw th;
        }
    }

    @Override
    public final short readShort(int i, short s) {
        AppMethodBeat.i(80953);
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();
        try {
            byte[] bArr = this.data;
            if (bArr == null) {
                Preconditions4.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            // The & 255 keeps a low byte such as FF from sign-extending. For example, bytes FF 00
            // read back as 255, not -1.
            int i2 = (bArr[i + 0] & 255) | 0;
            byte[] bArr2 = this.data;
            if (bArr2 != null) {
                return (short) (((bArr2[i + 1] & 255) << 8) | i2);
            }
            Preconditions4.throwUninitializedPropertyAccessException("data");
            throw null;
        } finally {
            readLock.unlock();
            AppMethodBeat.o(80953);
        }
    }

    /**
     * Stores the byte as it is at offset i. Unlike incrementByte, it applies no range check beyond
     * the array bounds.
     */
    @Override
    public PrefEditor writeByte(int i, byte b) {
        AppMethodBeat.i(80909);
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock2 = reentrantReadWriteLock;
        int i2 = 0;
        int readHoldCount = reentrantReadWriteLock2.getWriteHoldCount() == 0 ? reentrantReadWriteLock2.getReadHoldCount() : 0;
        for (int i3 = 0; i3 < readHoldCount; i3++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            byte[] bArr = this.data;
            if (bArr == null) {
                Preconditions4.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            bArr[i] = b;
            Unit kotlinUnit = Unit.INSTANCE;
            for (int i4 = 0; i4 < readHoldCount; i4++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80909);
            return this;
        } catch (Throwable th) {
            for (; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80909);
            throw th;
        }
    }

    @Override
    public byte readByte(int i, byte b) {
        byte b2;
        AppMethodBeat.i(80958);
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();
        try {
            byte[] bArr = this.data;
            if (bArr == null) {
                Preconditions4.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            b2 = bArr[i];
            return b2;
        } finally {
            readLock.unlock();
            AppMethodBeat.o(80958);
        }
    }

    /**
     * Holds the write lock across the read and the write, so no other writer can change the value
     * in between. The nested readShort takes a read lock as the write-lock holder, and writeShort
     * re-enters the write lock and releases no read holds, because its write hold count is
     * non-zero.
     */
    @Override
    public final PrefEditor incrementShort(int i) {
        AppMethodBeat.i(80979);
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock2 = reentrantReadWriteLock;
        int i2 = 0;
        int readHoldCount = reentrantReadWriteLock2.getWriteHoldCount() == 0 ? reentrantReadWriteLock2.getReadHoldCount() : 0;
        for (int i3 = 0; i3 < readHoldCount; i3++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            // The sum is cast back to short, so 32767 (bytes FF 7F) becomes -32768 (bytes 00 80).
            writeShort(i, (short) (readShort(i, (short) 0) + 1));
        } finally {
            for (; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80979);
        }
        return this;
    }

    /**
     * Adds one to the byte at i, treated as unsigned, and stops at 255. Example: 254 becomes 255,
     * and a later call leaves it at 255.
     */
    @Override
    public final PrefEditor incrementByte(int i) {
        AppMethodBeat.i(80972);
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock2 = reentrantReadWriteLock;
        int i2 = 0;
        int readHoldCount = reentrantReadWriteLock2.getWriteHoldCount() == 0 ? reentrantReadWriteLock2.getReadHoldCount() : 0;
        for (int i3 = 0; i3 < readHoldCount; i3++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            byte[] bArr = this.data;
            if (bArr == null) {
                Preconditions4.throwUninitializedPropertyAccessException("data");
                throw null;
            } else if ((bArr[i] & 0xFF) < 255) {
                byte[] bArr2 = this.data;
                if (bArr2 == null) {
                    Preconditions4.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
                bArr2[i] = (byte) (bArr2[i] + 1);
            }
            Unit kotlinUnit = Unit.INSTANCE;
            for (int i4 = 0; i4 < readHoldCount; i4++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80972);
            return this;
        } catch (Throwable th) {
            for (; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(80972);
            throw th;
        }
    }

    @Override
    public boolean contains(int i) {
        return false;
    }

    @Override
    public PrefEditor remove(int i) {
        return this;
    }

    @Override
    public final PrefEditor remove(String str) {
        AppMethodBeat.i(81070);
        Preconditions.checkNotNullParameter(str, "key");
        AppMethodBeat.o(81070);
        return this;
    }

    /**
     * Sets every byte to zero in memory only. The file keeps its old contents until apply or
     * commit runs, and the empty flag is not changed.
     */
    @Override
    public final PrefEditor clear() {
        AppMethodBeat.i(81016);
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock2 = reentrantReadWriteLock;
        int i = 0;
        int readHoldCount = reentrantReadWriteLock2.getWriteHoldCount() == 0 ? reentrantReadWriteLock2.getReadHoldCount() : 0;
        for (int i2 = 0; i2 < readHoldCount; i2++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = this.lock.writeLock();
        writeLock.lock();
        try {
            byte[] bArr = this.data;
            if (bArr == null) {
                Preconditions4.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            Arrays.fill(bArr, (byte) 0);
            Unit kotlinUnit = Unit.INSTANCE;
            for (int i3 = 0; i3 < readHoldCount; i3++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(81016);
            return this;
        } catch (Throwable th) {
            for (; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
            AppMethodBeat.o(81016);
            throw th;
        }
    }

    /**
     * Persists synchronously through the executor and returns true once the write task has
     * finished within the wait.
     */
    @Override
    public final boolean commit() {
        try {
            AppMethodBeat.i(81008);
            // Cleared before the task is queued, so isEmpty reports false even if the write later
            // fails or times out.
            this.empty = false;
            try {
                // Waits up to three seconds for the write to finish.
                this.executor.submit(() -> {
                    persistNow(this);
                }).get(3, TimeUnit.SECONDS);
                AppMethodBeat.o(81008);
                return true;
            } catch (TimeoutException unused) {
                AppMethodBeat.o(81008);
                return false;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public boolean isEmpty() {
        return this.empty;
    }

    /**
     * Queues a persist task and returns at once. A later commit waits behind this task on the
     * single executor thread.
     */
    @Override
    public final void apply() {
        AppMethodBeat.i(81006);
        this.empty = false;
        this.executor.execute(() -> persistInBackground(this));
        AppMethodBeat.o(81006);
    }

    /**
     * Runs on the executor thread for apply. Holding the read lock while writing blocks all
     * mutators, so the file gets a snapshot that no concurrent edit can tear, while getters keep
     * running.
     */
    public static final void persistInBackground(FileBackedStore fileBackedStore) {
        AppMethodBeat.i(81080);
        Preconditions.checkNotNullParameter(fileBackedStore, "this$0");
        ReentrantReadWriteLock.ReadLock readLock = fileBackedStore.lock.readLock();
        readLock.lock();
        try {
            String str = fileBackedStore.filePath;
            byte[] bArr = fileBackedStore.data;
            if (bArr != null) {
                fileBackedStore.writeFileAtomically(str, bArr);
                Unit kotlinUnit = Unit.INSTANCE;
                readLock.unlock();
                AppMethodBeat.o(81080);
                return;
            }
            Preconditions4.throwUninitializedPropertyAccessException("data");
            throw null;
        } catch (Throwable th) {
            readLock.unlock();
            AppMethodBeat.o(81080);
            throw th;
        }
    }

    /**
     * Runs on the executor thread for commit, with the same read-lock snapshot rule as
     * persistInBackground.
     */
    public static final void persistNow(FileBackedStore fileBackedStore) {
        AppMethodBeat.i(81087);
        Preconditions.checkNotNullParameter(fileBackedStore, "this$0");
        ReentrantReadWriteLock.ReadLock readLock = fileBackedStore.lock.readLock();
        readLock.lock();
        try {
            String str = fileBackedStore.filePath;
            byte[] bArr = fileBackedStore.data;
            if (bArr != null) {
                fileBackedStore.writeFileAtomically(str, bArr);
                Unit kotlinUnit = Unit.INSTANCE;
                readLock.unlock();
                AppMethodBeat.o(81087);
                return;
            }
            Preconditions4.throwUninitializedPropertyAccessException("data");
            throw null;
        } catch (Throwable th) {
            readLock.unlock();
            AppMethodBeat.o(81087);
            throw th;
        }
    }

    /**
     * Writes the bytes to a sibling temp file and renames it onto the target only after the write
     * reports success. The target is therefore replaced only by a fully written file.
     */
    public final void writeFileAtomically(String str, byte[] bArr) {
        AppMethodBeat.i(81075);
        File file = new File(Preconditions.concat(str, (Object) "_temp"));
        try {
            File file2 = new File(str);
            if (IoUtils4.writeBytes(file, bArr, false)) {
                // A failed write or rename is only logged, so the target file keeps its previous
                // contents.
                if (!file.renameTo(file2)) {
                    Log.i("bdime", "option_log rename false");
                }
            } else {
                Log.i("bdime", "option_log write to cache false");
            }
        } catch (Exception e) {
            // When writing throws, any partial temp file is deleted and the exception is printed
            // instead of being passed on.
            if (file.exists()) {
                file.delete();
            }
            e.printStackTrace();
        }
        AppMethodBeat.o(81075);
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable leaves undeclared. Returning
     * RuntimeException lets callers write "throw sneakyThrow(th)" and satisfy the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The store's keys are byte offsets into the data array: the id-keyed members of PrefEditor
    // read and write there through the offset accessors above.

    @Override
    public boolean getBoolean(int i, boolean z) {
        return readBoolean(i, z);
    }

    /**
     * Takes one byte at offset i, so the next key can start at i + 1.
     */
    @Override
    public PrefEditor putBoolean(int i, boolean z) {
        return writeBoolean(i, z);
    }

    @Override
    public float getFloat(int i, float f) {
        return readFloat(i, f);
    }

    @Override
    public PrefEditor putFloat(int i, float f) {
        return writeFloat(i, f);
    }

    /**
     * Reads four bytes starting at i, so a value at offset 8 uses bytes 8..11 and any other key at
     * offsets 9..11 would overlap it.
     */
    @Override
    public int getInt(int i, int i2) {
        return readInt(i, i2);
    }

    @Override
    public PrefEditor putInt(int i, int i2) {
        return writeInt(i, i2);
    }

    @Override
    public long getLong(int i, long j) {
        return readLong(i, j);
    }

    /**
     * Writes eight bytes at i..i+7, so the next key must start at i + 8 or later.
     */
    @Override
    public PrefEditor putLong(int i, long j) {
        return writeLong(i, j);
    }

    @Override
    public String getString(int i, String str) {
        return readString(i, str);
    }

    @Override
    public PrefEditor putString(int i, String str) {
        return writeString(i, str);
    }

    @Override
    public byte getByte(int i, byte b) {
        return readByte(i, b);
    }

    @Override
    public PrefEditor putByte(int i, byte b) {
        return writeByte(i, b);
    }

    @Override
    public short getShort(int i, short s) {
        return readShort(i, s);
    }

    /**
     * Writes two bytes at i and i+1, so the next key must start at i + 2 or later.
     */
    @Override
    public PrefEditor putShort(int i, short s) {
        return writeShort(i, s);
    }
}
