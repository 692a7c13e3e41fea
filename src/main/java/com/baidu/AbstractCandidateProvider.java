package com.baidu;

import baidu.input.records.Record;

import com.google.protobuf.MessageLite;

public abstract class AbstractCandidateProvider extends BaseFileCache {
    /**
     * Supplies the bytes tryAccept writes to the configured path.
     */
    public abstract byte[] peekBytes();

    public AbstractCandidateProvider(DiskCacheConfig diskCacheConfig) {
        super(diskCacheConfig);
    }

    // Skips the write when a positive cache version is set and fewer items than that are buffered, unless verifyCache is set.
    public boolean tryAccept(boolean writeDirectly, boolean verifyCache, boolean isBlocking) {
        if (this.config.cacheVersion <= 0 || verifyCache || size() >= this.config.cacheVersion) {
            return writeBytes(peekBytes(), this.config.path, writeDirectly, isBlocking);
        }
        return false;
    }

    /**
     * Marker and record are ignored; returning this keeps chained calls working.
     */
    @Override
    public BufferWriter writeMarker(MessageLite marker) {
        return this;
    }

    @Override
    public BufferWriter writeRecord(Record.Record2 record) {
        return this;
    }
}
