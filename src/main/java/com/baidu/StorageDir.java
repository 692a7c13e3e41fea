package com.baidu;

/**
 * One storage directory that StorageDirectoryManager hands out under a directory key. The path
 * ends with a separator, so that callers append file names to it directly.
 */
public abstract class StorageDir {
    private final String path;

    protected StorageDir(String path) {
        this.path = path;
    }

    /** The directory's absolute path, ending with a separator. */
    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return path;
    }
}
