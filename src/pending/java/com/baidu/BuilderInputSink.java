package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import baidu.input.Record2;
import baidu.input.Marker;
import baidu.input.proto.MarkerList;

/**
 * Only Marker inputs are collected. Byte, byte-array and Record2 inputs are accepted and dropped,
 * and reset does nothing.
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
    public BufferWriter addByte(byte in) {
        return this;
    }

    @Override
    public BufferWriter addInput(Record2 input) {
        return this;
    }

    @Override
    public BufferWriter addBytes(byte[] data) {
        return this;
    }

    @Override
    public BufferWriter addInput(Marker data) {
        AppMethodBeat.i(30101);
        builder.addMarker(data);
        AppMethodBeat.o(30101);
        return this;
    }

    @Override
    public void reset() {
    }

    @Override
    public int count() {
        AppMethodBeat.i(30120);
        int n = builder.getMarkerCount();
        AppMethodBeat.o(30120);
        return n;
    }

    @Override
    public void commit(boolean merge, boolean force) {
        AppMethodBeat.i(30119);
        // When config.cacheVersion is positive, an unforced commit waits for that many markers.
        // For example, with 50, a count of 49 returns without writing. A value of zero or less
        // writes on every commit.
        if (config.cacheVersion > 0 && !force && count() < config.cacheVersion) {
            AppMethodBeat.o(30119);
            return;
        }
        byte[] data = builder.build().toByteArray();
        // The markers are cleared only after a successful write, so a failed write keeps them for
        // the next commit.
        if (writeBytes(data, config.path, merge, false)) {
            builder.clear();
        }
        AppMethodBeat.o(30119);
    }

    @Override
    public BufferWriter chain() {
        return this;
    }
}
