/*
 * Collects marker messages in a MarkerList builder and writes them out as one serialized list.
 * writeMarker appends, size reports the count, and flush serializes the list and passes the bytes
 * to the base class's writeBytes for config.path.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import baidu.input.proto.MarkerList;
import baidu.input.records.Record;

import com.google.protobuf.MessageLite;

/**
 * Only marker (event message) inputs are collected. Byte, byte-array and record inputs are accepted
 * and dropped, and transactions do nothing.
 */
public class BuilderInputSink extends BaseFileCache {
    public MarkerList.Builder builder;

    public BuilderInputSink(DiskCacheConfig params) {
        super(params);
        AppMethodBeat.i(30092);
        builder = MarkerList.newBuilder();
        AppMethodBeat.o(30092);
    }

    @Override
    public BufferWriter writeByte(byte in) {
        return this;
    }

    @Override
    public BufferWriter writeRecord(Record.Record2 input) {
        return this;
    }

    @Override
    public BufferWriter writeBytes(byte[] data) {
        return this;
    }

    @Override
    public BufferWriter writeMarker(MessageLite data) {
        AppMethodBeat.i(30101);
        builder.addMarker(data);
        AppMethodBeat.o(30101);
        return this;
    }

    @Override
    public void endTransaction() {
    }

    @Override
    public int size() {
        AppMethodBeat.i(30120);
        int n = builder.getMarkerCount();
        AppMethodBeat.o(30120);
        return n;
    }

    @Override
    public void flush(boolean merge, boolean force) {
        AppMethodBeat.i(30119);
        // A positive cacheVersion acts as a batch threshold unless force is set: with cacheVersion
        // 10 and 4 markers, a non-forced flush writes nothing. With zero or less, every flush
        // writes.
        if (config.cacheVersion > 0 && !force && size() < config.cacheVersion) {
            AppMethodBeat.o(30119);
            return;
        }
        byte[] data = builder.build().toByteArray();
        // The builder is cleared only after a successful write, so markers survive a failed write
        // and go out with the next flush.
        if (writeBytes(data, config.path, merge, false)) {
            builder.clear();
        }
        AppMethodBeat.o(30119);
    }

    @Override
    public BufferWriter beginTransaction() {
        return this;
    }
}
