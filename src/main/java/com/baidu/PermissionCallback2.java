package com.baidu;

/**
 * Told the result of a check that the update steps start: its request code, the names it
 * concerns (may be null) and the result code (403 when the server refused the session).
 */
public interface PermissionCallback2 {
    void onRequestPermissionsResult(int requestCode, String[] names, int resultCode);
}
