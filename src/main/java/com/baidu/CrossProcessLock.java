/*
 * Serializes access to a "<name>.lck" file in a given directory. Threads of one process always
 * take turns on it, and other processes also take part when the file-channel option is on. Every
 * instance built for the same absolute lock path shares one ReentrantLock from a static map. The
 * thread lock is taken first and released last, so lock() and unlock() must be paired on the same
 * thread.
 */
package com.baidu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CrossProcessLock {
    /**
     * Keyed by absolute lock-file path; entries are never removed, so the map gains one lock per
     * distinct path.
     */
    public static final Map<String, Lock> LOCK_MAP = new HashMap<>();
    public FileChannel fileChannel;
    public final File lockFile;
    public final Lock threadLock;
    public final boolean useFileChannel;

    public CrossProcessLock(String str, File file, boolean z) {
        this.lockFile = new File(file, str + ".lck");
        // The absolute path is the key, so relative and absolute spellings of the same file share
        // one lock.
        this.threadLock = getThreadLock(this.lockFile.getAbsolutePath());
        this.useFileChannel = z;
    }

    public void lock() {
        this.threadLock.lock();
        if (this.useFileChannel) {
            try {
                // Opening a FileOutputStream creates or truncates the lock file, and
                // FileChannel.lock blocks until no other process holds it.
                this.fileChannel = new FileOutputStream(this.lockFile).getChannel();
                this.fileChannel.lock();
            } catch (IOException e) {
                if (this.fileChannel != null) {
                    try {
                        this.fileChannel.close();
                    } catch (IOException ignored) {
                    }
                    this.fileChannel = null;
                }
                // The thread lock is released before throwing so a failed lock() leaves nothing
                // held.
                this.threadLock.unlock();
                throw new IllegalStateException("Unable to grab copy lock.", e);
            }
        }
    }

    public void unlock() {
        // Closing the channel also releases its file lock; the thread lock is released afterwards,
        // the reverse of the order in lock().
        if (this.fileChannel != null) {
            try {
                this.fileChannel.close();
            } catch (IOException e) {
            }
        }
        this.threadLock.unlock();
    }

    public static Lock getThreadLock(String str) {
        Lock lock;
        // Synchronizing on the map makes the get-then-put atomic, so two threads asking for the
        // same path receive the same lock.
        synchronized (LOCK_MAP) {
            lock = LOCK_MAP.get(str);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCK_MAP.put(str, lock);
            }
        }
        return lock;
    }
}
