package com.baidu;

import android.os.Environment;

import com.baidu.input.mpermissions.StoragePermissionException;

import java.io.File;

public interface StoragePaths {
    /**
     * Evaluated once when the interface loads. The trailing slash lets callers append names
     * directly.
     */
    public static final String rootDir = (Environment.getExternalStorageDirectory() + "/baidu/");
    public static final String cacheDir = StorageNames.getMmkvName();
    public static final String dataDir = StorageNames.getDefaultName();

    /** name joined onto the internal files directory. */
    String getInternalFilesPath(String name);

    /** The internal files directory, ending with a separator. */
    String getInternalFilesDir();

    /** name joined onto the internal cache directory. */
    String getInternalCachePath(String name);

    /** The internal cache directory, ending with a separator. */
    String getInternalCacheDir();

    /** name joined onto the internal config directory (files/.config/). */
    String getInternalConfigPath(String name);

    /** The internal config directory, ending with a separator. */
    String getInternalConfigDir();

    /** name joined onto the app's private files directory on external storage. */
    String getExternalFilesPath(String name);

    /** name joined onto the app's private cache directory on external storage. */
    String getExternalCachePath(String name);

    /** A file in the external cache, or in the internal cache when external storage is gone. */
    File getExternalCacheFile(String name);

    /** The shared directory on external storage, ending with a separator. */
    String getGlobalExternalDir();

    /** name joined onto the shared directory on external storage. */
    String getGlobalExternalPath(String name) throws StoragePermissionException;

    boolean isInternalFilesPath(String path);

    boolean isInternalCachePath(String path);

    boolean isExternalStoragePath(String path);
}
