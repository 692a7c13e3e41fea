/*
 * A Glide DiskLruCacheFactory whose directory comes from an anonymous CacheDirectoryGetter, which
 * Glide calls when it builds the cache. The getter first tries the internal cache dir, or the
 * subdirectory str inside it, and uses it only if it already exists. Otherwise it uses the
 * external cache dir (or its str subdirectory) if that dir is writable, and falls back to the
 * internal choice if not. j is passed through as the cache size limit.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class CacheDirDiskCache extends DiskLruCacheFactory {

    public CacheDirDiskCache(final Context context, final String str, long j) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            // Returns null only when the context has no cache dir; a null str means the cache dir
            // itself is used rather than a subdirectory.
            public final File getInternalDir() {
                AppMethodBeat.i(11759);
                File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    AppMethodBeat.o(11759);
                    return null;
                }
                String name = str;
                if (name != null) {
                    File file2 = new File(cacheDir, name);
                    AppMethodBeat.o(11759);
                    return file2;
                }
                AppMethodBeat.o(11759);
                return cacheDir;
            }

            // Prefers an existing internal cache dir, else a writable external one
            @Override
            public File getCacheDirectory() {
                AppMethodBeat.i(11773);
                File internalDir = getInternalDir();
                if (internalDir != null && internalDir.exists()) {
                    AppMethodBeat.o(11773);
                    return internalDir;
                }
                File externalCacheDir = context.getExternalCacheDir();
                // This fallback may return null or a directory that does not exist yet; e.g. with
                // no external storage and a missing internal subdirectory, that missing
                // subdirectory is returned.
                if (externalCacheDir == null || !externalCacheDir.canWrite()) {
                    AppMethodBeat.o(11773);
                    return internalDir;
                } else if (str != null) {
                    File file = new File(externalCacheDir, str);
                    AppMethodBeat.o(11773);
                    return file;
                } else {
                    AppMethodBeat.o(11773);
                    return externalCacheDir;
                }
            }
        }, j);
        AppMethodBeat.i(22541);
        AppMethodBeat.o(22541);
    }
}
