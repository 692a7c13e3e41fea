package com.baidu;

import android.os.Environment;

public interface StoragePaths {
    /**
     * Evaluated once when the interface loads. The trailing slash lets callers append names
     * directly.
     */
    public static final String rootDir = (Environment.getExternalStorageDirectory() + "/baidu/");
    public static final String cacheDir = StorageNames.getMmkvName();
    public static final String dataDir = StorageNames.getDefaultName();
}
