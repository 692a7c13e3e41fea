package com.baidu;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small file helpers: open or copy a file shipped in the app's assets, read a file as text,
 * delete a file by path.
 */
public final class FileWriteUtils {

    private FileWriteUtils() {
    }

    /** Opens the asset at assetPath (relative to the assets root); the caller closes it. */
    public static InputStream openInputStream(Context context, String assetPath) throws IOException {
        return context.getAssets().open(assetPath);
    }

    /** Copies the asset assetName to the file at path, creating its parent folders ({@link FileUtils8#copyAssetToFile}). */
    public static void write(Context context, String assetName, String path) throws IOException {
        FileUtils8.copyAssetToFile(context, assetName, path);
    }

    /** The whole file as text ({@link FileTextUtils#readText(File)}), or null when it can't be read. */
    public static String readText(File file) {
        return file == null || !file.isFile() ? null : FileTextUtils.readText(file);
    }

    /** Deletes the file at path; true when it is gone afterwards. */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
