package com.baidu;

/**
 * The outcome of a permission request: whether every asked permission was granted.
 */
public class PermissionResult {

    public final boolean granted;

    public PermissionResult(boolean granted) {
        this.granted = granted;
    }

    /** Builds the result from the grant results of a request: granted when all are true. */
    public static PermissionResult of(boolean[] grants) {
        if (grants == null || grants.length == 0) {
            return new PermissionResult(false);
        }
        for (boolean g : grants) {
            if (!g) {
                return new PermissionResult(false);
            }
        }
        return new PermissionResult(true);
    }

    public boolean isGranted() {
        return granted;
    }
}
