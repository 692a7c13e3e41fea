/*
 * Finds the root of the primary shared storage once and caches it in a static field that all
 * instances share. It asks StorageManager for the primary volume, through the platform method from
 * Android N on and by reflection before that. It then reads the volume's path file by reflection,
 * and falls back to Environment's external storage directory.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class StoragePathProvider implements StoragePathSource {

    public static File cachedStorageDir;

    static {
        AppMethodBeat.i(144522);
        cachedStorageDir = null;
        new ArrayList<>();
        AppMethodBeat.o(144522);
    }

    public StoragePathProvider() {
        super();
        AppMethodBeat.i(144519);
        new StorageVolumeScanner(AppConfig3.getApplication());
        AppMethodBeat.o(144519);
    }

    @Override
    public File getStorageRoot() {
        AppMethodBeat.i(144520);
        File cachedDir = cachedStorageDir;
        // Nothing here clears the cache once it is set, so later calls skip the lookup.
        if (cachedDir != null) {
            AppMethodBeat.o(144520);
            return cachedDir;
        }
        try {
            StorageManager storageManager = (StorageManager) AppConfig3.getApplication().getSystemService(Context.STORAGE_SERVICE);
            Object volume;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                volume = Objects.requireNonNull(storageManager).getPrimaryStorageVolume();
            } else {
                volume = Objects.requireNonNull(storageManager).getClass().getMethod("getPrimaryVolume").invoke(storageManager);
            }
            // A null path from getPathFile is handled by the fallback below, in the same way as a
            // failed lookup.
            cachedStorageDir = (File) volume.getClass().getMethod("getPathFile").invoke(volume);
        } catch (Exception err) {
            // 反射失败时回退到外部存储目录
        }
        if (cachedStorageDir == null) {
            cachedStorageDir = Environment.getExternalStorageDirectory();
        }
        cachedDir = cachedStorageDir;
        AppMethodBeat.o(144520);
        return cachedDir;
    }
}
