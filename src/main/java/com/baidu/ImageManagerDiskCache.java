/*
 * Configures a Glide disk LRU cache whose directory is resolved lazily from the app's cache
 * directory.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class ImageManagerDiskCache extends DiskLruCacheFactory {
    public ImageManagerDiskCache(final Context context) {
        // 262144000 bytes is 250 × 1024 × 1024, a 250 MiB limit, kept in the
        // image_manager_disk_cache subfolder.
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageManagerDiskCache(final Context context, final String dirName, final long maxSize) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                AppMethodBeat.i(21406);
                File dir = context.getCacheDir();
                if (dir == null) {
                    AppMethodBeat.o(21406);
                    return null;
                } else if (dirName != null) {
                    File file = new File(dir, dirName);
                    AppMethodBeat.o(21406);
                    return file;
                } else {
                    AppMethodBeat.o(21406);
                    return dir;
                }
            }
        }, maxSize);
        AppMethodBeat.i(10834);
        AppMethodBeat.o(10834);
    }
}
