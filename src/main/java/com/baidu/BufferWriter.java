package com.baidu;

/**
 * A file-backed buffer of bytes: processors turn the bytes before they are stored, and the stored
 * bytes can be read back or cleared.
 */
public interface BufferWriter {
    /** Adds a processor that runs, in the order added, on the bytes before each write. */
    void addProcessor(CacheProcessor processor);

    /** The stored bytes, or null when there are none or they cannot be read. */
    byte[] readBytes();

    /** Deletes the stored bytes. */
    void clear();
}
