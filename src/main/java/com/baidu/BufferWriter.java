package com.baidu;

import baidu.input.records.Record;

import com.google.protobuf.MessageLite;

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

    /** Appends one byte, where the writer keeps bytes; returns this writer. */
    BufferWriter writeByte(byte b);

    /** Appends the bytes (a JSON writer takes them as one JSON object); returns this writer. */
    BufferWriter writeBytes(byte[] bytes);

    /** Appends one logged event, where the writer keeps events; returns this writer. */
    BufferWriter writeMarker(MessageLite marker);

    /** Appends one record, where the writer keeps records; returns this writer. */
    BufferWriter writeRecord(Record.Record2 record);

    /** Starts a group of appends that is kept whole or not at all, where the writer has groups. */
    BufferWriter beginTransaction();

    /** Ends the group that {@link #beginTransaction()} started. */
    void endTransaction();

    /** The number of items buffered and not yet written. */
    int size();

    /**
     * Writes the buffered items to the file, each write prefixed with its length when withLength
     * is set. Unless force is set, a writer with a positive cache version waits until it holds
     * that many items.
     */
    void flush(boolean withLength, boolean force);
}
