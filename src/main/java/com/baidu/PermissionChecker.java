package com.baidu;

import android.Manifest;
import android.content.Context;

/**
 * The camera permission that taking a picture needs: asked of the system only while it is not
 * granted, the answer going to the listener's {@link PermissionListener#onPermissonChecked}
 * (request code 0, one result).
 */
public final class PermissionChecker {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    private PermissionChecker() {
    }

    /**
     * Asks for the camera permission when it is not granted yet. Returns true when a request was
     * made (the listener hears its end), false when the permission is already there.
     */
    public static boolean requestPermission(Context context, PermissionListener listener) {
        if (PermissionUtils.isPermissionGrantedChecked(CAMERA[0])) {
            return false;
        }
        PermissionManager.getInstance().requestPermissions(CAMERA, 0, listener::onPermissonChecked);
        return true;
    }
}
