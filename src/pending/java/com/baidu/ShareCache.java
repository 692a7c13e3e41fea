/*
 * Remembers a file path for a string key in two layers: a memory map from the key's MD5 hex to the
 * path, and a disk cache under share_cache that receives the file's bytes. put and get hash the
 * key and do their work on ThreadPool2's executor, so get answers through Callback. Lookups try
 * memory, then disk, and copy a disk hit back into memory.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.utils.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentHashMap;

public class ShareCache {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile ShareCache instance;

    public ConcurrentHashMap<String, String> memoryCache;
    public DiskLruCache diskCache;

    public ShareCache() {
        AppMethodBeat.i(135596);
        memoryCache = new ConcurrentHashMap<>();
        // If this call throws IOException, diskCache stays null; the disk methods below catch
        // every Exception, so they then act as misses and memory alone serves.
        try {
            diskCache = DiskLruCache.a(FilePathManager.getInstance().getExternalCacheFile("share_cache"), 1, 1, 50L * 1024 * 1024, 100);
        } catch (IOException e) {
            if (DebugFlags2.DEBUG) {
                Logger11.printStackTrace(e);
            }
        }
        AppMethodBeat.o(135596);
    }

    public static ShareCache getInstance() {
        AppMethodBeat.i(135597);
        if (instance == null) {
            synchronized (ShareCache.class) {
                if (instance == null) {
                    instance = new ShareCache();
                }
            }
        }
        ShareCache shareCache = instance;
        AppMethodBeat.o(135597);
        return shareCache;
    }

    public void put(final String key, final String path, int version) {
        AppMethodBeat.i(135599);
        // An empty key or path, or a negative version, is dropped silently.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(path) || version < 0) {
            AppMethodBeat.o(135599);
            return;
        }
        ThreadPool2.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(135605);
                String hashKey = hashKey(key);
                // Memory is updated before the slower disk write, so a later get can find the path
                // while the copy is still being written.
                memoryCache.put(hashKey, path);
                writeToDisk(hashKey, path, version);
                AppMethodBeat.o(135605);
            }
        });
        AppMethodBeat.o(135599);
    }

    public final void writeToDisk(String key, String path, int version) {
        AppMethodBeat.i(135602);
        OutputStream outputStream = null;
        try {
            // The whole source file is read into memory and written to the stream the edit hands
            // out; any failure, a missing source file included, is logged only when
            // DebugFlags2.DEBUG is set, and the stream is closed in finally.
            DiskLruCache.c edit = diskCache.a(key, version);
            outputStream = edit.a(0);
            outputStream.write(FileUtils8.readFileBytes(path));
            edit.b();
        } catch (Exception e) {
            if (DebugFlags2.DEBUG) {
                Logger11.printStackTrace(e);
            }
        } finally {
            IoUtils4.closeQuietly(outputStream);
            AppMethodBeat.o(135602);
        }
    }

    public final String readFromMemory(String key) {
        AppMethodBeat.i(135600);
        String path = memoryCache.get(key);
        // A remembered path whose file has since vanished is evicted, so get falls through to the
        // disk layer.
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(135600);
            return null;
        }
        if (FileUtils8.exists4(path)) {
            AppMethodBeat.o(135600);
            return path;
        }
        memoryCache.remove(key);
        AppMethodBeat.o(135600);
        return null;
    }

    public void get(final String key, final int version, final Callback callback) {
        AppMethodBeat.i(135598);
        if (TextUtils.isEmpty(key)) {
            // An empty key answers null at once on the calling thread; every other outcome arrives
            // on an executor thread.
            callback.onResult(null);
            AppMethodBeat.o(135598);
            return;
        }
        ThreadPool2.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(135606);
                String hashKey = hashKey(key);
                String readFromMemory = readFromMemory(hashKey);
                if (TextUtils.isEmpty(readFromMemory)) {
                    // findDiskPath returns the path of a file held by the disk cache, not the path
                    // originally given to put.
                    readFromMemory = findDiskPath(hashKey);
                    if (!TextUtils.isEmpty(readFromMemory)) {
                        memoryCache.put(hashKey, readFromMemory);
                    }
                }
                callback.onResult(readFromMemory);
                AppMethodBeat.o(135606);
            }
        });
        AppMethodBeat.o(135598);
    }

    public final String hashKey(String key) {
        AppMethodBeat.i(135603);
        try {
            // MD5 gives a 32-character hex key; getBytes uses the platform default charset.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(key.getBytes());
            String hex = toHex(digest.digest());
            AppMethodBeat.o(135603);
            return hex;
        } catch (NoSuchAlgorithmException e) {
            // Fallback if MD5 is unavailable: the decimal String.hashCode, which can collide for
            // different keys.
            String valueOf = String.valueOf(key.hashCode());
            AppMethodBeat.o(135603);
            return valueOf;
        }
    }

    public final String findDiskPath(String key) {
        AppMethodBeat.i(135601);
        try {
            DiskLruCache.e snapshot = diskCache.e(key);
            if (snapshot == null) {
                AppMethodBeat.o(135601);
                return null;
            }
            File file = snapshot.a(0);
            if (file != null && file.exists() && file.canRead()) {
                String absolutePath = file.getAbsolutePath();
                AppMethodBeat.o(135601);
                return absolutePath;
            }
            AppMethodBeat.o(135601);
            return null;
        } catch (Exception e) {
            if (!DebugFlags2.DEBUG) {
                AppMethodBeat.o(135601);
                return null;
            }
            Logger11.printStackTrace(e);
            AppMethodBeat.o(135601);
            return null;
        }
    }

    public final String toHex(byte[] bytes) {
        AppMethodBeat.i(135604);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 turns a signed byte into 0 to 255 and a single digit is padded, so
            // 10 becomes 0a and -1 becomes ff.
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        String hex = sb.toString();
        AppMethodBeat.o(135604);
        return hex;
    }

    public interface Callback {
        void onResult(String path);
    }
}
