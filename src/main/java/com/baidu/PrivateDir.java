package com.baidu;

/**
 * A directory that belongs to the app: its internal files, cache and config folders or its
 * private folders on external storage.
 */
public class PrivateDir extends StorageDir {
    public PrivateDir(String path) {
        super(path);
    }
}
