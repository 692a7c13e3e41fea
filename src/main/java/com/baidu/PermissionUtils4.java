package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Checks of the app's runtime permissions against the application context, safe to call from
 * anywhere (a failing check answers "not granted"), and the way to the app's permission settings.
 */
public final class PermissionUtils4 {
    private PermissionUtils4() {
    }

    /** Whether the permission is granted; false when it cannot be checked. */
    public static boolean isPermissionGrantedChecked(String permission) {
        Context context = AppConfig3.getApplication();
        if (context == null || permission == null) {
            return false;
        }
        try {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Same as {@link #isPermissionGrantedChecked(String)}. */
    public static boolean isPermissionGranted(String permission) {
        return isPermissionGrantedChecked(permission);
    }

    /** Same as {@link #isPermissionGrantedChecked(String)}. */
    public static boolean hasPermission(String permission) {
        return isPermissionGrantedChecked(permission);
    }

    /** Whether every one of the permissions is granted (true for none). */
    public static boolean arePermissionsGranted(String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (!isPermissionGrantedChecked(permission)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the app may write to the shared storage. */
    public static boolean isStorageGranted() {
        return isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Whether the app may reach the files of the shared storage: same as {@link #isStorageGranted()}. */
    public static boolean canAccessFiles() {
        return isStorageGranted();
    }

    /** Whether a request's results all say granted; false for no results. */
    public static boolean allTrue(boolean[] results) {
        if (results == null || results.length == 0) {
            return false;
        }
        for (boolean granted : results) {
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    /** Same as {@link #allTrue(boolean[])}. */
    public static boolean isGranted(boolean[] results) {
        return allTrue(results);
    }

    /** Opens the system's settings page of this app, where its permissions can be changed. */
    public static void openPermissionSettings() {
        Context context = AppConfig3.getApplication();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No settings screen to open (some stripped-down systems): nothing to do.
        }
    }

    /** Whether a permission request is waiting for the user's answer. */
    public static boolean isRequesting() {
        return PermissionManager.getInstance().requesting;
    }

    /** Asks for the microphone (the AR maker's sound); the callback hears the answer. */
    public static void requestAudioPermission(PermissionCallback callback) {
        PermissionManager.getInstance().requestPermissions(
                new String[]{android.Manifest.permission.RECORD_AUDIO}, 129, callback);
    }
}
