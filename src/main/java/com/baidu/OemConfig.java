/*
 * Loads and caches an OEM platform code, and prepares an OEM skin from bundled assets. The
 * platform code is read from preferences; if it is missing, the code falls back to a string
 * resource and saves that value back. initAsync runs this load on a pool thread, while hasPlatCode
 * runs it on the calling thread if no load has finished yet. prepareSkin unpacks the oemskin asset
 * into internal storage and sets the flag that isSkinReady reports.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.utils.ZipLoader;
import com.baidu.input_vivo.R;

import java.io.File;

public class OemConfig {
    public static boolean oemSkinReady;
    /**
     * Both fields are volatile. loadPlatCode writes platCode before setting platCodeLoaded, so a
     * thread that reads true for platCodeLoaded also sees the stored code.
     */
    public static volatile String platCode;
    public static volatile boolean platCodeLoaded;

    public static void initAsync(final Context context) {
        AppMethodBeat.i(85849);
        // This check only skips scheduling once a load has finished. Two calls made before then
        // each queue a load, and each load repeats the same read and store.
        if (!platCodeLoaded) {
            ThreadPool2.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(85875);
                    OemConfig.loadPlatCode(context);
                    AppMethodBeat.o(85875);
                }
            });
        }
        AppMethodBeat.o(85849);
    }

    public static void loadPlatCode(Context context) {
        AppMethodBeat.i(85855);
        platCode = AppPrefs.defaultLog.getString("pref_key_oem_platcode", null);
        // An empty stored value is treated as missing, the same as null. The resource value
        // replaces it and is written back to preferences.
        if (TextUtils.isEmpty(platCode)) {
            platCode = context.getString(R.string.platcode);
            AppPrefs.defaultLog.putString("pref_key_oem_platcode", platCode).apply();
        }
        platCodeLoaded = true;
        AppMethodBeat.o(85855);
    }

    public static void prepareSkin(Context context) {
        AppMethodBeat.i(85867);
        String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath("oem/");
        File file = new File(internalFilesPath);
        // The oem directory acts as a marker. Unpacking is attempted only when that directory did
        // not exist, so once mkdir succeeds, a failed copy or unzip is not attempted again on
        // later calls.
        if (!file.exists()) {
            if (file.mkdir() && AssetUtils.isAssetAvailable(context, "oemskin")) {
                String internalFilesPath2 = FilePathManager.getInstance().getInternalFilesPath("oem/oemskin");
                FileUtils8.copyAssetToFile(context, "oemskin", internalFilesPath2);
                // The temporary oemskin copy is deleted, and the default skin image copied, only
                // after a successful unzip. On failure, the copied archive stays in oem/.
                if (ZipLoader.unzipPackage(internalFilesPath2, FilePathManager.getInstance().getInternalFilesPath("oem/skin/"))) {
                    oemSkinReady = true;
                    FileUtils8.forceDelete(internalFilesPath2);
                    FileUtils8.copyAssetToFile(context, "oemdefskin.webp", FilePathManager.getInstance().getInternalFilesPath("oem/oemdefskin.webp"));
                }
            }
        } else if (new File(FilePathManager.getInstance().getInternalFilesPath("oem/skin/")).exists()) {
            // On later runs, the existing unpacked skin directory alone is taken to mean the skin
            // is ready.
            oemSkinReady = true;
        }
        AppMethodBeat.o(85867);
    }

    public static boolean isSkinReady() {
        return oemSkinReady;
    }

    public static boolean hasPlatCode() {
        AppMethodBeat.i(85872);
        if (!platCodeLoaded) {
            // A load that has not finished is done synchronously here with the application
            // context, so the result does not depend on initAsync having completed.
            loadPlatCode(AppConfig3.getApplication());
        }
        boolean z = !TextUtils.isEmpty(platCode);
        AppMethodBeat.o(85872);
        return z;
    }

    public static int getVersion() {
        return 0;
    }
}
