/*
 * Stores bitmaps in a disk LRU cache kept in a "bitmap" folder of the app's cache directory. Each
 * entry is keyed by the MD5 of a string. The constructor opens the cache once; if opening fails,
 * cache stays null and both getBitmap and remove return without doing anything. getBitmap decodes
 * a stored entry, while remove downloads the string with HttpDownloader into that key's entry and
 * commits it.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.bumptech.glide.disklrucache.DiskLruCache;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapDiskCache {
    public DiskLruCache cache;

    public BitmapDiskCache(Context context) {
        AppMethodBeat.i(2889);
        File diskCacheDir = getDiskCacheDir(context, "bitmap");
        if (!diskCacheDir.exists()) {
            diskCacheDir.mkdirs();
        }
        try {
            // The arguments are app version 1, one file per entry, and a size cap of 10485760
            // bytes (10 × 1024 × 1024, or 10 MiB), beyond which the least recently used entries
            // are evicted.
            this.cache = DiskLruCache.open(diskCacheDir, 1, 1, 10485760L);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2889);
    }

    public Bitmap getBitmap(String str, int i, int i2) throws IOException {
        AppMethodBeat.i(2898);
        if (this.cache == null) {
            AppMethodBeat.o(2898);
            return null;
        }
        String md5 = Md5Util2.md5(str);
        DiskLruCache.Value snapshot = this.cache.get(md5);
        Bitmap bitmap = null;
        if (snapshot != null) {
            FileInputStream fileInputStream = new FileInputStream(snapshot.getFile(0));
            try {
                // A zero or negative width or height decodes the image at full size; otherwise
                // both are passed to the sampled decode. A missing entry returns null.
                if (i <= 0 || i2 <= 0) {
                    bitmap = BitmapFactory.decodeFileDescriptor(fileInputStream.getFD());
                } else {
                    bitmap = BitmapSampler.decodeSampledFile(fileInputStream.getFD(), i, i2);
                }
            } finally {
                // Closed in finally so the descriptor is released even when decoding throws.
                fileInputStream.close();
            }
        }
        AppMethodBeat.o(2898);
        return bitmap;
    }

    public void remove(String str) {
        AppMethodBeat.i(2903);
        if (this.cache == null) {
            AppMethodBeat.o(2903);
            return;
        }
        String md5 = Md5Util2.md5(str);
        try {
            DiskLruCache.Editor edit = this.cache.edit(md5);
            // edit returns null while another edit of the same entry is open, and then nothing is
            // written.
            if (edit == null) {
                AppMethodBeat.o(2903);
                return;
            }
            try {
                // Commits only when the download reports success; otherwise the partly written
                // entry is discarded.
                if (HttpDownloader.downloadToStream(str, new FileOutputStream(edit.getFile(0)))) {
                    edit.commit();
                } else {
                    edit.abort();
                }
            } catch (IOException e) {
                // Any I/O failure discards the edit if it was not committed and is rethrown to the
                // outer catch, which prints it and skips flush.
                edit.abortUnlessCommitted();
                throw e;
            }
            this.cache.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(2903);
    }

    public File getDiskCacheDir(Context context, String str) {
        AppMethodBeat.i(2908);
        // The external cache directory is used only when the storage state is "mounted" and that
        // directory is non-null; otherwise the internal cache directory is used, with the name
        // appended as a subfolder, for example …/cache/bitmap.
        String path = "mounted".equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null ? context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();
        File file = new File(path + File.separator + str);
        AppMethodBeat.o(2908);
        return file;
    }
}
