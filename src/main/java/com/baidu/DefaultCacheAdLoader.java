/*
 * Fixes the CacheAdLoader constructor arguments to 5 and 0 for every subclass.
 */
package com.baidu;

import com.baidu.input.ad.impl.loader.CacheAdLoader;

public abstract class DefaultCacheAdLoader extends CacheAdLoader {
    public DefaultCacheAdLoader() {
        super(5, 0);
    }
}
