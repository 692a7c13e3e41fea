package com.baidu.input.mpermissions;

/**
 * Thrown when a path on shared external storage is asked for without the storage permission.
 */
public class StoragePermissionException extends Exception {
    public StoragePermissionException(String message) {
        super(message);
    }
}
