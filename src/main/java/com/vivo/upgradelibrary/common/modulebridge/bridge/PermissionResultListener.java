package com.vivo.upgradelibrary.common.modulebridge.bridge;

/**
 * Answer of the storage permission request that the upgrade dialog's activity makes.
 */
public interface PermissionResultListener {
    void onCallback(boolean granted);
}
