/*
 * Collects records in memory and writes them to the cache file as one RecordList message.
 * writeRecord merges records that share a (code, name) key. buildBytes puts every pending record
 * into a fresh list. flush writes those bytes to the configured path and empties the batch only
 * when the write succeeds. Raw bytes, markers and transaction calls are accepted but have no
 * effect.
 */
package com.baidu;

import android.util.Pair;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import baidu.input.records.Record;
import baidu.input.records.Record.Record2;
import baidu.input.records.RecordList;
import baidu.input.records.RecordList.RecordBuilder;

import com.google.protobuf.MessageLite;

import java.util.HashMap;
import java.util.Map;

public class RecordBatch extends BaseFileCache {
    public RecordBuilder builder;
    /**
     * Keyed by the pair (record code, record name); the stored values are builders that later
     * records are merged into.
     */
    public Map<Pair<Integer, String>, Record2> pending;

    public RecordBatch(DiskCacheConfig diskCacheConfig) {
        super(diskCacheConfig);
        AppMethodBeat.i(41059);
        this.builder = RecordList.newBuilder();
        this.pending = new HashMap();
        AppMethodBeat.o(41059);
    }

    @Override
    public BufferWriter writeByte(byte b) {
        // Raw bytes and markers are dropped; only writeRecord adds data to the batch.
        return this;
    }

    @Override
    public BufferWriter writeBytes(byte[] bytes) {
        return this;
    }

    @Override
    public BufferWriter writeMarker(MessageLite marker) {
        return this;
    }

    @Override
    public void endTransaction() {
    }

    // Records sharing the same key are merged into one entry.
    @Override
    public BufferWriter writeRecord(Record2 record) {
        AppMethodBeat.i(41077);
        // The key pairs the code with the name, so records with the same code but different names
        // stay separate; for example, (3, "a") and (3, "b") make two entries.
        Pair pair = new Pair(record.getCode(), record.getName());
        if (this.pending.containsKey(pair)) {
            Record2 existing = this.pending.get(pair);
            // The new record is built and merged into the stored builder, so later fields are
            // applied on top of earlier ones for the same key.
            existing.mergeFrom(record.build());
            this.pending.put(pair, existing);
        } else {
            this.pending.put(pair, record);
        }
        AppMethodBeat.o(41077);
        return this;
    }

    @Override
    public BufferWriter beginTransaction() {
        return this;
    }

    /**
     * Counts distinct keys, not the number of writeRecord calls.
     */
    @Override
    public int size() {
        AppMethodBeat.i(41091);
        int size = this.pending.size();
        AppMethodBeat.o(41091);
        return size;
    }

    public final byte[] buildBytes() {
        AppMethodBeat.i(41067);
        // Output order follows HashMap iteration, not insertion order. The builder is cleared
        // before each build.
        this.builder.clear();
        for (Pair pair : this.pending.keySet()) {
            this.builder.addRecords(this.pending.get(pair));
        }
        byte[] bytes = this.builder.build().toByteArray();
        AppMethodBeat.o(41067);
        return bytes;
    }

    @Override
    public void flush(boolean z, boolean z2) {
        AppMethodBeat.i(41086);
        // The pending records are cleared only after a successful write. Otherwise they are kept.
        if (writeBytes(buildBytes(), this.config.path, z, false)) {
            this.builder.clear();
            this.pending.clear();
        }
        AppMethodBeat.o(41086);
    }
}
