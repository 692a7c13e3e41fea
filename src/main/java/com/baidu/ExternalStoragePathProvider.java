/*
 * Finds a storage root directory once and caches it in a static field that all instances share.
 * The primary storage volume's path is looked up through StorageManager, using reflection on older
 * platforms. If no volume path is found, the app's external files directory is used instead. A
 * found volume path gets the app's own /Android subpath appended by resolveAndroidPath.
 */
package com.baidu;

import android.os.Build;
import android.os.storage.StorageManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class ExternalStoragePathProvider implements StoragePathSource {
    public static File mNewExternalStorageDir;

    static {
        AppMethodBeat.i(132193);
        mNewExternalStorageDir = null;
        new ArrayList<>();
        AppMethodBeat.o(132193);
    }

    public ExternalStoragePathProvider() {
        AppMethodBeat.i(132182);
        new StorageVolumeScanner(AppConfig3.getApplication());
        AppMethodBeat.o(132182);
    }

    /**
     * Any failure in the lookup is swallowed and handled by the fallback. If getExternalFilesDir
     * also returns null, the cache stays null and the next call repeats the lookup.
     */
    @Override
    public File getStorageRoot() {
        AppMethodBeat.i(132185);
        File file = mNewExternalStorageDir;
        if (file != null) {
            AppMethodBeat.o(132185);
            return file;
        }
        try {
            StorageManager storageManager = (StorageManager) AppConfig3.getApplication().getSystemService("storage");
            // From API 24 the public getPrimaryStorageVolume is used; earlier, getPrimaryVolume is
            // called by reflection.
            Object primaryVolume = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Objects.requireNonNull(storageManager).getPrimaryStorageVolume() : Objects.requireNonNull(storageManager).getClass().getMethod("getPrimaryVolume").invoke(storageManager, new Object[0]);
            mNewExternalStorageDir = (File) primaryVolume.getClass().getMethod("getPathFile", new Class[0]).invoke(primaryVolume, new Object[0]);
        } catch (Exception ignored) {
        }
        if (mNewExternalStorageDir == null) {
            mNewExternalStorageDir = AppConfig3.getApplication().getExternalFilesDir(null);
        } else {
            mNewExternalStorageDir = resolveAndroidPath(mNewExternalStorageDir);
        }
        File file2 = mNewExternalStorageDir;
        AppMethodBeat.o(132185);
        return file2;
    }

    /**
     * Example: volume /storage/emulated/0 with app files dir
     * /storage/emulated/0/Android/data/a/files gives parent tail /Android/data/a and result
     * /storage/emulated/0/Android/data/a. Because of indexOf > 0, a parent path that starts with
     * /Android or lacks it leaves the input unchanged, and so does any error.
     */
    public static File resolveAndroidPath(File file) {
        AppMethodBeat.i(132191);
        try {
            File externalFilesDir = AppConfig3.getApplication().getExternalFilesDir(null);
            if (externalFilesDir != null) {
                File parentFile = externalFilesDir.getParentFile();
                if (parentFile != null) {
                    String absolutePath = parentFile.getAbsolutePath();
                    int indexOf = absolutePath.indexOf("/Android");
                    if (indexOf > 0) {
                        file = new File(file.getAbsolutePath() + absolutePath.substring(indexOf));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(132191);
        return file;
    }
}
