/*
 * Reads bundled app assets through the Context's AssetManager: a presence check, a byte read that
 * either throws or returns null, and a streaming copy into a file. readAssetBytes delegates to
 * readAssetBytesSafe, which wraps openAssetBytes and turns any exception into null, so callers of
 * the safe forms see either bytes or null.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.Closeable;
import java.io.InputStream;

public class AssetUtils {
    public static boolean isAssetAvailable(Context context, String file) {
        AppMethodBeat.i(41519);
        InputStream inputStream = null;
        try {
            inputStream = FileUtils8.openAsset(context, file, 2);
            // An asset that opens but reports zero available bytes counts as unavailable, and so
            // does any exception thrown while opening.
            return inputStream != null && inputStream.available() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            IoUtils4.closeQuietly((Closeable) inputStream);
            AppMethodBeat.o(41519);
        }
    }

    public static byte[] readAssetBytes(Context context, String file) {
        AppMethodBeat.i(41522);
        // Uses access mode 2; a null result covers both a missing asset and a read failure.
        byte[] inputStream = readAssetBytesSafe(context, file, 2);
        AppMethodBeat.o(41522);
        return inputStream;
    }

    public static byte[] openAssetBytes(Context context, String file, int accessMode) throws Exception {
        AppMethodBeat.i(41537);
        InputStream in = null;
        try {
            in = context.getAssets().open(file, accessMode);
            if (in != null) {
                byte[] bytes = IoUtils4.readBytes(in);
                AppMethodBeat.o(41537);
                return bytes;
            }
            AppMethodBeat.o(41537);
            return null;
        } finally {
            IoUtils4.closeQuietly((Closeable) in);
        }
    }

    public static byte[] readAssetBytesSafe(Context context, String file, int accessMode) {
        AppMethodBeat.i(41531);
        try {
            byte[] bytes = openAssetBytes(context, file, accessMode);
            AppMethodBeat.o(41531);
            return bytes;
        } catch (Exception e) {
            AppMethodBeat.o(41531);
            return null;
        }
    }

    /** Copies the app's asset to the file at the path; false when the asset is not there. */
    public static boolean copyAsset(Context context, String asset, String path) {
        // An existing file at path is truncated when the output stream opens; the mkdirs result is
        // not checked, so a directory that could not be made surfaces as an IOException below.
        java.io.File target = new java.io.File(path);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = context.getAssets().open(asset);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
