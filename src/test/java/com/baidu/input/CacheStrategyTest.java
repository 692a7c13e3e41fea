package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.CacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

import org.junit.Test;

/**
 * An image loaded with the DATA disk cache strategy keeps the downloaded bytes on disk and no
 * transformed copy, so a later load of it reads those bytes back from the data cache.
 */
public class CacheStrategyTest {
    @Test
    public void dataStrategyReadsBackTheDataItKeeps() {
        CacheStrategy data = CacheStrategy.DATA;
        assertTrue(data.isDataCacheable(DataSource.REMOTE));
        assertFalse(data.isResourceCacheable(false, DataSource.REMOTE, EncodeStrategy.TRANSFORMED));
        assertTrue(data.decodesCachedData());
        assertFalse(data.decodesCachedResource());
    }
}
