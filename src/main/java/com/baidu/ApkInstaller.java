package com.baidu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded apk to the system installer. From Android 7.0 the file goes out through the
 * app's FileProvider (authority: package name + ".fileprovider"); before that as a file URI.
 */
public final class ApkInstaller {
    private static final String TAG = "ApkInstaller";
    public static final String APK_MIME = "application/vnd.android.package-archive";

    private ApkInstaller() {
    }

    /** Opens the installer for the apk at path; false when there is no such file or no installer. */
    public static boolean install(Context context, String path) {
        if (context == null || path == null) {
            return false;
        }
        File apk = new File(path);
        if (!apk.isFile()) {
            Log.w(TAG, "no apk at " + path);
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "apk not shared by the file provider: " + path, e);
                return false;
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_MIME);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "cannot start the installer", e);
            return false;
        }
    }
}
