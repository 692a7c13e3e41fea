/*
 * Copies built-in dictionary files from the app's "dict" asset folder into a destination
 * directory. copyDictAssets makes sure the directory exists and picks the list of file names. For
 * each name it either copies the file itself through copyAsset or, when a ShopViewCallback is
 * given, hands the source and destination to that callback instead. copyAsset streams one asset
 * through openAsset and closeQuietly, skipping files already present and deleting partial output
 * on failure. All methods are static and share no state.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.IptCoreInterface;
import com.baidu.iptcore.util.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class DictAssetCopier {

    /**
     * Asset folder name, also the prefix of every source path, e.g. "dict" + "/" + "cz5.bin".
     */
    private static final String PATH_DICT = "dict";

    /**
     * The order is fixed: onClosed first, then the directory check, the choice of list, the
     * per-file work, and onLoaded only when the directory check passed. Listing and copy failures
     * are logged or reported through viewCallback.openPage; with a null viewCallback they reach
     * the caller only through copyAsset's actionCallback.
     */
    public static void copyDictAssets(final Context context, String destRoot,
                                      ShopViewCallback viewCallback, ActionCallback actionCallback) {
        AppMethodBeat.i(23428);
        if (viewCallback != null) {
            viewCallback.onClosed();
        }
        /** Copy destination root directory. */
        File root = new File(destRoot = withTrailingSeparator(destRoot));
        // mkdirs is tried only when the folder is missing; if it fails the method returns early,
        // so onLoaded is not called.
        if (!root.exists() && !root.mkdirs()) {
            if (viewCallback != null) {
                viewCallback.openPage(context, "mkdirs fail");
            }
            AppMethodBeat.o(23428);
            return;
        }
        // Fallback list, kept whenever the asset listing cannot be used.
        String[] dicts = IptCoreInterface.defBuiltinIptFiles;
        String[] found = null;
        try {
            found = context.getAssets().list(PATH_DICT);
        } catch (IOException e) {
            Logger.printStackTrace(e);
            if (viewCallback != null) {
                viewCallback.openPage(context, Log.getStackTraceString(e));
            }
        }
        // The listing replaces the fallback only when it has at least as many entries as the
        // built-in list and contains "cz5.bin"; for example, 3 built-in names against 2 listed
        // keeps the built-in list. A null listing after an IOException also keeps it.
        if (found != null && found.length >= dicts.length && containsName(found, "cz5.bin")) {

            dicts = found;
        } else if (viewCallback != null) {
            viewCallback.openPage(context, "assets list dicts fail: " + Arrays.toString(found));
        }
        for (String dict : dicts) {
            // Null or empty names are skipped.
            if (!TextUtils.isEmpty(dict)) {
                final String src = PATH_DICT + File.separator + dict;
                // Example: destRoot "/sdcard/ime/" and dict "cz5.bin" give src "dict/cz5.bin" and
                // dst "/sdcard/ime/cz5.bin".
                final String dst = destRoot + dict;
                try {
                    // With a callback present nothing is copied here; openPageWithParams receives
                    // the name, src and dst instead.
                    if (viewCallback == null) {
                        copyAsset(context, src, dst, actionCallback);
                    } else {
                        viewCallback.openPageWithParams(context, dict, src, dst);
                    }
                } catch (Exception e) {
                    if (viewCallback != null) {
                        viewCallback.openPage(context, Log.getStackTraceString(e));
                    }
                }
            }
        }
        if (viewCallback != null) {
            viewCallback.onLoaded();
        }
        AppMethodBeat.o(23428);
    }


    /**
     * Exact, case-sensitive match; null entries in found are fine because equals is called on
     * export, but export and found must be non-null.
     */
    public static boolean containsName(String[] found, String export) {
        AppMethodBeat.i(23437);
        for (String name : found) {
            if (export.equals(name)) {
                AppMethodBeat.o(23437);
                return true;
            }
        }
        AppMethodBeat.o(23437);
        return false;
    }


    /**
     * Copies source asset to destination file if the destination file does not exist.
     *
     * @param context context host to handle this action.
     * @param src     path of source asset.
     * @param dst     path of destination file.
     * @param action  callback for copy action.
     */
    public static void copyAsset(Context context, String src, String dst, ActionCallback action) {
        AppMethodBeat.i(23451);
        File destinationFile = new File(dst);
        // Any existing file, whatever its size, counts as done, so this method never overwrites or
        // refreshes a destination.
        if (destinationFile.exists()) {
            AppMethodBeat.o(23451);
            return;
        }

        /** Copy src(asset) to dst(file). */
        byte[] buffer = new byte[64];
        InputStream in = null;
        OutputStream out = null;
        try {
            in = openAsset(context, src);
            out = new FileOutputStream(dst);
            // Copies 64 bytes at a time until read reports the end of the stream with -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // If openAsset returned null, in.read throws a NullPointerException that also lands
            // here, so the empty file just created at dst is removed.
            Logger.printStackTrace(e);
            // out is closed before the delete so the file handle is released first; the finally
            // block closes it again, which closeQuietly tolerates.
            closeQuietly(out);
            destinationFile.delete();
            if (action != null) {
                // The arguments go in the order dst, src, then the exception message.
                action.handleAction(context, dst, src, e.getMessage());
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            AppMethodBeat.o(23451);
        }
    }

    /**
     * Example: "/data/dict" becomes "/data/dict/", and "/data/dict/" is returned unchanged; a null
     * path throws a NullPointerException.
     */
    public static String withTrailingSeparator(final String path) {
        AppMethodBeat.i(23456);
        String finalPath = path.endsWith(File.separator) ? path : path + File.separator;
        AppMethodBeat.o(23456);
        return finalPath;
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened, so callers must cope with
     * a null stream.
     */
    public static InputStream openAsset(Context context, String asset) {
        AppMethodBeat.i(23462);
        InputStream in = null;
        try {
            in = context.getAssets().open(asset);
        } catch (IOException e) {
            Logger.printStackTrace(e);
            closeQuietly(in);
        } finally {
            AppMethodBeat.o(23462);
        }
        return in;
    }

    /**
     * Null is a no-op and an IOException from close is logged, not rethrown, so it can run in
     * finally blocks without hiding an earlier exception.
     */
    public static void closeQuietly(Closeable closeable) {
        AppMethodBeat.i(23464);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger.printStackTrace(e);
            }
        }
        AppMethodBeat.o(23464);
    }

}
