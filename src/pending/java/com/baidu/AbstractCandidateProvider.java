package com.baidu;

import baidu.input.Record2;
import baidu.input.Marker;

public abstract class AbstractCandidateProvider extends BaseFileCache {
    /**
     * Supplies the bytes tryAccept writes to the configured path.
     */
    public abstract byte[] peekBytes();

    public AbstractCandidateProvider(DiskCacheConfig diskCacheConfig) {
        super(diskCacheConfig);
    }

    // Skips the write when a positive cache version is set and the current one is older, unless verifyCache is set.
    public boolean tryAccept(boolean writeDirectly, boolean verifyCache, boolean isBlocking) {
        if (this.config.cacheVersion <= 0 || verifyCache || getCurrentVersion() >= this.config.cacheVersion) {
            return write(peekBytes(), this.config.path, writeDirectly, isBlocking);
        }
        return false;
    }

    /**
     * Marker and record are ignored; returning this keeps chained calls working.
     */
    @Override
    public BufferWriter withMarker(Marker marker) {
        return this;
    }

    @Override
    public BufferWriter withRecord(Record2 record) {
        return this;
    }
}
