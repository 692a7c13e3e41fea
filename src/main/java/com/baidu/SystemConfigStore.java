/*
 * Reads and writes named config values through SystemPropertyClearer, with a path under
 * .SystemConfig as the second source. readConfig returns the first source's result when it is
 * non-empty, and otherwise the result of StorageUtils.deleteFile for .SystemConfig/<key>.
 * writeConfig passes the key and value to both, but to the file only while external storage is
 * mounted.
 */
package com.baidu;

import com.baidu.StringUtils8;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class SystemConfigStore {
    public static String readConfig(String str) {
        AppMethodBeat.i(27836);
        String str2 = "";
        try {
            // Any Throwable is swallowed, so a failure here falls through to the file path.
            str2 = SystemPropertyClearer.clearProperty(str);
        } catch (Throwable t) {
        }
        if (!android.text.TextUtils.isEmpty(str2)) {
            AppMethodBeat.o(27836);
            return str2;
        }
        String deleteExternalFile = StorageUtils.deleteFile(".SystemConfig" + File.separator + str);
        AppMethodBeat.o(27836);
        return deleteExternalFile;
    }

    public static void writeConfig(String key, String value) {
        AppMethodBeat.i(27830);
        try {
            SystemPropertyClearer.clearPropertyAndValue(key, value);
        } catch (Throwable t) {
        }
        if (StorageUtils.isExternalStorageMounted()) {
            StorageUtils.deleteRegularFile(".SystemConfig" + File.separator + key, value);
        }
        AppMethodBeat.o(27830);
    }
}
