package com.baidu;

/**
 * Told when a permission request cannot be made (for example, an empty permission list).
 */
public interface PermissionErrorListener {
    void onError(int errorCode, int requestCode);
}
