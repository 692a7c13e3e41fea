/*
 * Checks whether external storage is mounted and deletes paths relative to the external storage
 * root, swallowing any exception. deleteFile reports its outcome as null or an empty string.
 * deleteRegularFile returns nothing and only removes entries that are regular files.
 */
package com.baidu;

import android.os.Environment;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class StorageUtils {
    public static boolean isExternalStorageMounted() {
        String externalStorageState;
        AppMethodBeat.i(27859);
        externalStorageState = Environment.getExternalStorageState();
        // Both the read-write and the read-only mounted states count as mounted, so a later delete
        // may still fail on read-only media.
        boolean z = externalStorageState != null && externalStorageState.length() > 0 && (externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro")) && Environment.getExternalStorageDirectory() != null;
        AppMethodBeat.o(27859);
        return z;
    }

    /**
     * Deletes the given path under external storage; returns an empty string when a file was
     * found and deleted, otherwise null.
     */
    public static String deleteFile(String str) {
        AppMethodBeat.i(27854);
        try {
            if (isExternalStorageMounted()) {
                String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                File file = new File(absolutePath, str);
                if (file.exists()) {
                    // The result of delete is checked, so "" means the file existed and is
                    // gone.
                    if (!file.delete()) {
                        AppMethodBeat.o(27854);
                        return null;
                    }
                    AppMethodBeat.o(27854);
                    return "";
                }
            }
            AppMethodBeat.o(27854);
            return null;
        } catch (Exception unused) {
            AppMethodBeat.o(27854);
            return null;
        }
    }

    /**
     * Directories and missing paths are left alone; the delete result is ignored and any exception
     * is swallowed, so callers get no signal of failure.
     */
    public static void deleteRegularFile(String str, String str2) {
        AppMethodBeat.i(27846);
        try {
            if (isExternalStorageMounted()) {
                // A relative name resolves under the storage root; for example "a/b.txt" becomes
                // root/a/b.txt.
                File file = new File(Environment.getExternalStorageDirectory(), str);
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        } catch (Exception unused) {
        }
        AppMethodBeat.o(27846);
    }
}
