package com.baidu.simeji.util.permission;

/**
 * Told whether the permissions that were asked for are all granted.
 */
public interface PermissionListener {
    void onPermissionGranted(String[] permissions);

    void onPermissionDenied(String[] permissions);
}
