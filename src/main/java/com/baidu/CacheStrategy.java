/*
 * Defines Glide disk cache policies as singleton anonymous subclasses. Each one answers whether
 * raw data or a transformed resource from a given DataSource should be written to disk, and
 * whether cached data or cached resources may be decoded. NONE caches and decodes nothing. DATA
 * caches only data that did not already come from the data disk cache or memory, and it never
 * caches resources. AUTOMATIC caches remote data and transformed resources from local or data-disk
 * sources.
 */
package com.baidu;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class CacheStrategy {
    public static final CacheStrategy AUTOMATIC;
    public static final CacheStrategy DATA;
    public static final CacheStrategy NONE = new CacheStrategy() {
        @Override
        public boolean decodesCachedResource() {
            return false;
        }

        @Override
        public boolean decodesCachedData() {
            return false;
        }

        @Override
        public boolean isDataCacheable(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean isResourceCacheable(boolean z, DataSource dataSource, EncodeStrategy encodeStrategy) {
            return false;
        }
    };

    /**
     * Tells whether data already in the data disk cache may be read back and decoded.
     */
    public abstract boolean decodesCachedData();

    /**
     * Tells whether a resource already in the resource disk cache may be read back and decoded.
     */
    public abstract boolean decodesCachedResource();

    /**
     * Decides whether raw fetched data from this source should be written to the data cache.
     */
    public abstract boolean isDataCacheable(DataSource dataSource);

    /**
     * Decides whether a decoded resource should be written to the resource cache, given the
     * boolean flag, its data source and how it will be encoded.
     */
    public abstract boolean isResourceCacheable(boolean z, DataSource dataSource, EncodeStrategy encodeStrategy);

    static {
        new CacheStrategy() {
            @Override
            public boolean isDataCacheable(DataSource dataSource) {
                return dataSource == DataSource.REMOTE;
            }

            @Override
            public boolean isResourceCacheable(boolean z, DataSource dataSource, EncodeStrategy encodeStrategy) {
                return (dataSource == DataSource.RESOURCE_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE) ? false : true;
            }

            @Override
            public boolean decodesCachedResource() {
                return true;
            }

            @Override
            public boolean decodesCachedData() {
                return true;
            }
        };
        DATA = new CacheStrategy() {
            @Override
            public boolean isDataCacheable(DataSource dataSource) {
                // Data from the data disk cache or memory is already cached, so only other sources
                // are written. For example, REMOTE gives true and DATA_DISK_CACHE gives false.
                return (dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE) ? false : true;
            }

            @Override
            public boolean isResourceCacheable(boolean z, DataSource dataSource, EncodeStrategy encodeStrategy) {
                return false;
            }

            @Override
            public boolean decodesCachedResource() {
                return false;
            }

            @Override
            public boolean decodesCachedData() {
                return true;
            }
        };
        new CacheStrategy() {
            @Override
            public boolean isDataCacheable(DataSource dataSource) {
                return false;
            }

            @Override
            public boolean isResourceCacheable(boolean z, DataSource dataSource, EncodeStrategy encodeStrategy) {
                return (dataSource == DataSource.RESOURCE_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE) ? false : true;
            }

            @Override
            public boolean decodesCachedResource() {
                return false;
            }

            @Override
            public boolean decodesCachedData() {
                return true;
            }
        };
        AUTOMATIC = new CacheStrategy() {
            @Override
            public boolean isDataCacheable(DataSource dataSource) {
                // Only data fetched from a remote source is written to the data cache.
                return dataSource == DataSource.REMOTE;
            }

            @Override
            public boolean isResourceCacheable(boolean z, DataSource dataSource, EncodeStrategy encodeStrategy) {
                // For example, a TRANSFORMED resource from DATA_DISK_CACHE is cached only when z
                // is true, and one from LOCAL is cached whatever z is. Any other encode strategy
                // always gives false.
                return ((z && dataSource == DataSource.DATA_DISK_CACHE) || dataSource == DataSource.LOCAL) && encodeStrategy == EncodeStrategy.TRANSFORMED;
            }

            @Override
            public boolean decodesCachedResource() {
                return true;
            }

            @Override
            public boolean decodesCachedData() {
                return true;
            }
        };
    }
}
