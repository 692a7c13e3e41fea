/*
 * Key-to-file cache: put hands a Writer2 the file to fill, and Factory creates caches.
 */
package com.baidu;

import java.io.File;

public interface ResourceCache {
    void put(DigestUpdater key, ResourceCache.Writer2 writer);

    File getResourceFile(DigestUpdater key);

    interface Writer2 {
        boolean write(File file);
    }

    interface Factory {
        ResourceCache build();
    }
}
