package com.baidu;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files handed to other apps: content uris through the app's FileProvider, and copies of images
 * into the shared picture gallery.
 */
public final class FileProviderUtil {

    private FileProviderUtil() {
    }

    /** The FileProvider authority of this app: its package name plus ".fileprovider". */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    public static Uri getUriForFile(Context context, String path) {
        return FileProvider.getUriForFile(context, getAuthority(context), new File(path));
    }

    /** The same as {@link #getUriForFile}. */
    public static Uri getUriForPath(Context context, String path) {
        return getUriForFile(context, path);
    }

    /** Lets the app that receives the intent read (and write) its content uri. */
    public static void grantUriPermission(Intent intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * Copies the image file into the gallery (Pictures) under the display name, with the given
     * mime type. True when the copy is there.
     */
    public static boolean saveToGallery(String srcPath, String displayName, String mimeType) throws IOException {
        Context context = AppConfig3.getApplication();
        File src = new File(srcPath);
        if (context == null || !src.exists()) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                resolver.delete(uri, null, null);
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            throw e;
        }
        return true;
    }
}
