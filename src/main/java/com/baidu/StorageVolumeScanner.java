package com.baidu;

import android.content.Context;

/**
 * The storage volume scanner of a context; ExternalStoragePathProvider makes one as it is created.
 */
public class StorageVolumeScanner {
    public final Context context;

    public StorageVolumeScanner(Context context) {
        this.context = context;
    }
}
