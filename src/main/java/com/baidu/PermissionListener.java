package com.baidu;

/**
 * Hears how a permission request ended. The CTA flow tells which permission types were granted or
 * denied; a plain runtime request tells, per asked permission, whether it is granted. Each
 * callback does nothing unless overridden.
 */
public interface PermissionListener {
    /** The CTA permission types were granted (or accepted) before the system request. */
    default void onGranted(int[] types) {
    }

    /** The CTA permission types were denied. */
    default void onDenied(int[] types) {
    }

    /** The runtime request with requestCode ended: results[i] says whether permission i is granted. */
    default void onPermissonChecked(boolean[] results, int requestCode) {
    }
}
