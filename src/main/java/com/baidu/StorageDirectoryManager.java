/*
 * Maps six fixed keys to app storage directories: internal files, cache and config, external files
 * and cache, and a shared folder on external storage. On construction every key is resolved once
 * from the Context into dynamicDirs, then staticDirs is filled with path strings built from the
 * package name. getDirectory prefers the resolved entry, retries resolution when it is missing,
 * and only then falls back to the static path. Resolution is synchronized, but the map reads in
 * getDirectory are not.
 */
package com.baidu;

import android.content.Context;
import android.os.Environment;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.HashMap;

public class StorageDirectoryManager {
    public static final String GLOBAL_EXTERNAL_DIR = "global_external";
    public static final String PRIVATE_EXTERNAL_DIR_CACHE = "private_external_cache";
    public static final String PRIVATE_EXTERNAL_DIR_FILES = "private_external_files";
    public static final String PRIVATE_INTERNAL_DIR_CACHE = "private_internal_cache";
    public static final String PRIVATE_INTERNAL_DIR_CONFIG = "private_internal_config";
    public static final String PRIVATE_INTERNAL_DIR_FILES = "private_internal_files";
    public Context context;
    /**
     * Directories resolved through Context and Environment calls; a key stays absent while its
     * external directory comes back null.
     */
    public HashMap<String, StorageDir> dynamicDirs;
    /**
     * Fallback paths built from fixed templates, filled once in the constructor and not written
     * again by this class.
     */
    public HashMap<String, StorageDir> staticDirs;

    public StorageDirectoryManager(Context context) {
        AppMethodBeat.i(81347);
        // Initial capacity 3; each HashMap grows as the six keys are added.
        this.dynamicDirs = new HashMap<>(3);
        this.staticDirs = new HashMap<>(3);
        this.context = context;
        // Needs context assigned first, because resolveDirectory reads this.context.
        initDirectories(this.context);
        AppMethodBeat.o(81347);
    }

    public final void initDirectories(Context context) {
        AppMethodBeat.i(81350);
        // Fills dynamicDirs for all six keys; registerStaticDirs then fills staticDirs for the
        // same keys.
        registerDirKeys(context);
        registerStaticDirs(context);
        AppMethodBeat.o(81350);
    }

    public final void registerDirKeys(Context context) {
        AppMethodBeat.i(81379);
        resolveDirectory(PRIVATE_INTERNAL_DIR_FILES);
        resolveDirectory(PRIVATE_INTERNAL_DIR_CACHE);
        resolveDirectory(PRIVATE_INTERNAL_DIR_CONFIG);
        resolveDirectory(PRIVATE_EXTERNAL_DIR_FILES);
        resolveDirectory(PRIVATE_EXTERNAL_DIR_CACHE);
        resolveDirectory(GLOBAL_EXTERNAL_DIR);
        AppMethodBeat.o(81379);
    }

    public final void registerStaticDirs(Context context) {
        AppMethodBeat.i(81374);
        // For a package named a.b this gives /data/data/a.b/files/; the path is fixed text, not
        // asked of the Context.
        this.staticDirs.put(PRIVATE_INTERNAL_DIR_FILES, new PrivateDir("/data/data/" + context.getPackageName() + "/files/"));
        this.staticDirs.put(PRIVATE_INTERNAL_DIR_CACHE, new PrivateDir("/data/data/" + context.getPackageName() + "/cache/"));
        this.staticDirs.put(PRIVATE_INTERNAL_DIR_CONFIG, new PrivateDir("/data/data/" + context.getPackageName() + "/files/.config" + File.separator));
        // Built from the external storage root, e.g. /sdcard/Android/data/a.b/files/ when that
        // root is /sdcard.
        this.staticDirs.put(PRIVATE_EXTERNAL_DIR_FILES, new PrivateDir(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/files/"));
        this.staticDirs.put(PRIVATE_EXTERNAL_DIR_CACHE, new PrivateDir(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/cache/"));
        // The shared external entry uses NamedException rather than PrivateDir; both are stored as
        // StorageDir.
        this.staticDirs.put(GLOBAL_EXTERNAL_DIR, new NamedException(Environment.getExternalStorageDirectory().getPath() + "/baidu/ime/"));
        AppMethodBeat.o(81374);
    }

    /**
     * Returns null only for a key that neither resolves nor has a static entry, which means any
     * key outside the six constants.
     */
    public StorageDir getDirectory(String dirKey) {
        AppMethodBeat.i(81385);
        StorageDir directory = this.dynamicDirs.get(dirKey);
        if (directory == null) {
            // Retried here because an external directory that was unavailable at construction may
            // be available now.
            resolveDirectory(dirKey);
            directory = this.dynamicDirs.get(dirKey);
            if (directory == null) {
                // Fallback when resolution still gave nothing, e.g. getExternalCacheDir returned
                // null.
                StorageDir directory2 = this.staticDirs.get(dirKey);
                AppMethodBeat.o(81385);
                return directory2;
            }
        }
        AppMethodBeat.o(81385);
        return directory;
    }

    /**
     * Synchronized on this manager, so concurrent retries from getDirectory don't write
     * dynamicDirs at the same time.
     */
    public final synchronized void resolveDirectory(String dirKey) {
        File dir;
        File dir2;
        File dir3;
        AppMethodBeat.i(81418);
        // 65535 marks an unknown key; the second switch has no case for it, so nothing is stored.
        char c = 65535;
        // A null dirKey throws NullPointerException here, as any switch on a null String does.
        switch (dirKey) {
            case PRIVATE_INTERNAL_DIR_FILES:
                c = 0;
                break;
            case GLOBAL_EXTERNAL_DIR:
                c = 5;
                break;
            case PRIVATE_EXTERNAL_DIR_CACHE:
                c = 4;
                break;
            case PRIVATE_EXTERNAL_DIR_FILES:
                c = 3;
                break;
            case PRIVATE_INTERNAL_DIR_CACHE:
                c = 1;
                break;
            case PRIVATE_INTERNAL_DIR_CONFIG:
                c = 2;
                break;
            default:
                break;
        }
        switch (c) {
            case 0:
                // Resolved paths end with the separator, matching the form of the static entries.
                this.dynamicDirs.put(dirKey, new PrivateDir(this.context.getFilesDir().getPath() + File.separator));
                break;
            case 1:
                this.dynamicDirs.put(dirKey, new PrivateDir(this.context.getCacheDir().getPath() + File.separator));
                break;
            case 2:
                this.dynamicDirs.put(dirKey, new PrivateDir(this.context.getFilesDir().getPath() + File.separator + ".config" + File.separator));
                break;
            case 3:
                // An empty type asks for the root of the app's external files directory; a null
                // result, when shared storage is unavailable, leaves the key unresolved.
                dir3 = this.context.getExternalFilesDir("");
                if (dir3 != null) {
                    this.dynamicDirs.put(dirKey, new PrivateDir(dir3.getAbsolutePath() + File.separator));
                }
                break;
            case 4:
                dir2 = this.context.getExternalCacheDir();
                if (dir2 != null) {
                    this.dynamicDirs.put(dirKey, new PrivateDir(dir2.getAbsolutePath() + File.separator));
                }
                break;
            case 5:
                // Uses getPath rather than getAbsolutePath and appends the same fixed subfolder as
                // the static entry.
                dir = Environment.getExternalStorageDirectory();
                if (dir != null) {
                    this.dynamicDirs.put(dirKey, new NamedException(dir.getPath() + "/baidu/ime/"));
                }
                break;
        }
        AppMethodBeat.o(81418);
    }
}
