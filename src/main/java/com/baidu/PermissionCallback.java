package com.baidu;

/** Answer of a runtime permission request: one flag per asked permission, true when granted. */
public interface PermissionCallback {
    void onResult(boolean[] granted, int requestCode);
}
