package com.baidu;

import android.content.Context;
import android.util.SparseArray;

/**
 * The requester that CTA permission requests fall back to: asks the system for the permissions
 * through the PermissionManager, directly (the CTA explanation has already been shown), and hands
 * back the grant of each permission.
 */
public class DefaultPermissionDialog implements PermissionRequester2 {
    @Override
    public void requestPermissions(Context appContext, final String[] permissions, final ResultCallback19 callback) {
        PermissionManager manager = PermissionManager.getInstance();
        manager.requestPermissions(permissions, flagsOf(manager, permissions), (granted, requestCode) -> {
            if (callback != null) {
                callback.onResult(permissions, granted);
            }
        }, true);
    }

    /**
     * The permission flags (as the manager numbers them, e.g. 2 storage, 1024 SMS) of the
     * permissions, or-ed together; 0 when none is known.
     */
    public static int flagsOf(PermissionManager manager, String[] permissions) {
        int flags = 0;
        SparseArray<String> map = manager.permissionMap;
        if (map == null || permissions == null) {
            return flags;
        }
        for (String permission : permissions) {
            for (int i = 0; i < map.size(); i++) {
                if (map.valueAt(i).equals(permission)) {
                    flags |= map.keyAt(i);
                }
            }
        }
        return flags;
    }
}
