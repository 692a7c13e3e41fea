package com.baidu;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

/**
 * Checks on the paths that the zip helpers are given.
 */
public final class ZipFileChecks {
    public static boolean isNotNullOrEmpty(String str) {
        return str != null && str.trim().length() > 0;
    }

    public static boolean checkFileReadable(String path) throws ZipException {
        if (!isNotNullOrEmpty(path)) {
            throw new ZipException("path is null");
        }
        File file = new File(path);
        if (!file.exists()) {
            throw new ZipException("file does not exist: " + path);
        }
        if (!file.canRead()) {
            throw new ZipException("no read access for the input zip file");
        }
        return true;
    }

    private ZipFileChecks() {
    }
}
