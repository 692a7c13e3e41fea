/*
 * Singleton that turns relative names into absolute paths under the app's storage directories.
 * Each getter looks up a directory by a key string through a StorageDirectoryManager that is built
 * on first use. It takes that directory's path and appends the name after dropping one leading
 * separator. The is* checks are plain string prefix tests. getExternalCacheFile falls back to the
 * internal cache directory. The short helpers at the end forward to the internal files, external
 * files and global external getters.
 */
package com.baidu;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.mpermissions.StoragePermissionException;

import java.io.File;

/**
 * Resolves app storage paths from the directories that StorageDirectoryManager holds under the
 * string keys below.
 */
public class FilePathManager implements StoragePaths {

    /**
     * external/file 目录
     */
    public static final String EXTERNAL_FILE = "private_external_files";

    /**
     * external/cache 目录
     */
    public static final String EXTERNAL_CACHE = "private_external_cache";

    /**
     * internal/file 目录
     */
    public static final String INTERNAL_FILE = "private_internal_files";

    /**
     * internal/cache 目录
     */
    public static final String INTERNAL_CACHE = "private_internal_cache";

    /**
     * internal/config目录
     */
    public static final String INTERNAL_CONFIG = "private_internal_config";

    /**
     * Volatile, so a thread that passes the unlocked null check sees a fully built object.
     */
    public static volatile FilePathManager instance;

    /** The directories by key, made on first use from the application context. */
    private volatile StorageDirectoryManager directories;

    public static FilePathManager getInstance() {
        AppMethodBeat.i(49954);
        if (instance == null) {
            synchronized (FilePathManager.class) {
                // Checked again under the class lock, so two threads that both pass the first
                // check still create only one instance.
                if (instance == null) {
                    instance = new FilePathManager();
                }
            }
        }
        FilePathManager filePathManager = instance;
        AppMethodBeat.o(49954);
        return filePathManager;
    }

    /** The same as getInstance. */
    public static FilePathManager get() {
        return getInstance();
    }

    private StorageDirectoryManager directories() {
        StorageDirectoryManager manager = directories;
        // Same double-checked pattern as getInstance; the local copy reads the volatile field only
        // once on the fast path, and the manager is built from whatever AppHolder.getApplication()
        // returns at the first path request.
        if (manager == null) {
            synchronized (this) {
                manager = directories;
                if (manager == null) {
                    manager = new StorageDirectoryManager(AppHolder.getApplication());
                    directories = manager;
                }
            }
        }
        return manager;
    }

    /**
     * Removes at most one leading separator: with "/" as the separator, "/a/b" becomes "a/b" and
     * "//a" becomes "/a". A null argument throws NullPointerException, so every path getter below
     * needs a non-null name.
     */
    public final String trimLeadingSeparator(String str) {
        AppMethodBeat.i(49968);
        if (str.startsWith(File.separator)) {
            String substring = str.substring(File.separator.length());
            AppMethodBeat.o(49968);
            return substring;
        }
        AppMethodBeat.o(49968);
        return str;
    }

    @Override
    public String getInternalCachePath(String str) {
        AppMethodBeat.i(49986);
        // The name is appended with no separator added. For a directory path "/x/cache/", the name
        // "/img.png" gives "/x/cache/img.png"; a directory path without a trailing separator would
        // run straight into the name.
        String str2 = directories().getDirectory(INTERNAL_CACHE).getPath() + trimLeadingSeparator(str);
        AppMethodBeat.o(49986);
        return str2;
    }

    @Override
    public String getInternalConfigPath(String str) {
        AppMethodBeat.i(50009);
        String str2 = directories().getDirectory(INTERNAL_CONFIG).getPath() + trimLeadingSeparator(str);
        AppMethodBeat.o(50009);
        return str2;
    }

    @Override
    public String getInternalFilesDir() {
        AppMethodBeat.i(49979);
        String a = directories().getDirectory(INTERNAL_FILE).getPath();
        AppMethodBeat.o(49979);
        return a;
    }

    @Override
    public String getInternalFilesPath(String str) {
        AppMethodBeat.i(49961);
        String str2 = directories().getDirectory(INTERNAL_FILE).getPath() + trimLeadingSeparator(str);
        AppMethodBeat.o(49961);
        return str2;
    }

    @Override
    public String getExternalCachePath(String str) {
        AppMethodBeat.i(50066);
        String str2 = directories().getDirectory(EXTERNAL_CACHE).getPath() + trimLeadingSeparator(str);
        AppMethodBeat.o(50066);
        return str2;
    }

    @Override
    public String getExternalFilesPath(String str) {
        AppMethodBeat.i(50050);
        String str2 = directories().getDirectory(EXTERNAL_FILE).getPath() + trimLeadingSeparator(str);
        AppMethodBeat.o(50050);
        return str2;
    }

    @Override
    public boolean isInternalCachePath(String str) {
        AppMethodBeat.i(49997);
        String B = directories().getDirectory(INTERNAL_CACHE).getPath();
        // A null or empty path never counts as inside the cache; otherwise only the string prefix
        // is compared, with no resolving of ".." segments or links.
        boolean z = !TextUtils.isEmpty(str) && str.startsWith(B);
        AppMethodBeat.o(49997);
        return z;
    }

    @Override
    public boolean isExternalStoragePath(String str) {
        AppMethodBeat.i(50044);
        // The literal "/sdcard/" prefix is also accepted, alongside whatever root the platform
        // reports for external storage.
        boolean z = !TextUtils.isEmpty(str) && (str.startsWith(Environment.getExternalStorageDirectory().getPath()) || str.startsWith("/sdcard/"));
        AppMethodBeat.o(50044);
        return z;
    }

    @Override
    public boolean isInternalFilesPath(String str) {
        AppMethodBeat.i(49974);
        String B = directories().getDirectory(INTERNAL_FILE).getPath();
        boolean z = !TextUtils.isEmpty(str) && str.startsWith(B);
        AppMethodBeat.o(49974);
        return z;
    }

    @Override
    public String getInternalConfigDir() {
        AppMethodBeat.i(50015);
        String internalConfigDir = directories().getDirectory(INTERNAL_CONFIG).getPath();
        AppMethodBeat.o(50015);
        return internalConfigDir;
    }

    @Override
    public String getGlobalExternalDir() {
        AppMethodBeat.i(50020);
        // Looked up by the literal key "global_external" rather than by one of the constants
        // above.
        String a = directories().getDirectory("global_external").getPath();
        AppMethodBeat.o(50020);
        return a;
    }

    @Override
    public File getExternalCacheFile(String str) {
        AppMethodBeat.i(50078);
        String B = directories().getDirectory(EXTERNAL_CACHE).getPath();
        // Fall back to the internal cache when external storage is not usable
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            // Only a removable volume that is not mounted is skipped; non-removable external
            // storage is used whatever its reported state.
            B = null;
        }
        // This also covers an external cache directory whose path is null.
        if (B == null) {
            B = directories().getDirectory(INTERNAL_CACHE).getPath();
        }
        File file = new File(B + trimLeadingSeparator(str));
        AppMethodBeat.o(50078);
        return file;
    }

    @Override
    public String getInternalCacheDir() {
        AppMethodBeat.i(50003);
        String internalCacheDir = directories().getDirectory(INTERNAL_CACHE).getPath();
        AppMethodBeat.o(50003);
        return internalCacheDir;
    }

    @Override
    public String getGlobalExternalPath(String str) throws StoragePermissionException {
        AppMethodBeat.i(50027);
        // Same lookup as getGlobalExternalDir, with the name appended after one leading separator
        // is trimmed.
        String str2 = directories().getDirectory("global_external").getPath() + trimLeadingSeparator(str);
        AppMethodBeat.o(50027);
        return str2;
    }

    public static File getTrackLogTestFile(Context context) {
        AppMethodBeat.i(50091);
        // Context.getExternalCacheDir can return null when external storage is unavailable; in
        // that case File treats "tracklog_test.txt" as a relative path.
        File file = new File(context.getExternalCacheDir(), "tracklog_test.txt");
        AppMethodBeat.o(50091);
        return file;
    }

    /** name in the internal files directory; the same as getInternalFilesPath. */
    public String filesPath(String name) {
        return getInternalFilesPath(name);
    }

    /** name in the app's data (internal files) directory, where copied assets are kept. */
    public String dataPath(String name) {
        return getInternalFilesPath(name);
    }

    /** name in the internal files directory, where unpacked resources are kept. */
    public String resolvePath(String name) {
        return getInternalFilesPath(name);
    }

    /** name in the app's private files directory on external storage. */
    public String externalPath(String name) {
        return getExternalFilesPath(name);
    }

    /**
     * name in the shared directory that older versions wrote to (/sdcard/baidu/ime/), read when
     * moving files from there into the private directories; the same as getGlobalExternalPath.
     */
    public String legacyPath(String name) throws StoragePermissionException {
        return getGlobalExternalPath(name);
    }
}
