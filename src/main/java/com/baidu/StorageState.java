package com.baidu;

import android.os.Environment;

/** The state of the external storage (the "SD card") that skins are kept on. */
public final class StorageState {
    private StorageState() {
    }

    /** Whether the external storage is not mounted for reading and writing. */
    public static boolean isSdcardRemoved() {
        return !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
