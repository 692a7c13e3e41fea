package com.baidu;

/**
 * Paths of files that older versions kept elsewhere, so that a newer version can take them over.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** Where versions before the current sentence whitelist file kept it (internal files). */
    public static String getLegacyWhiteListPath() {
        return FilePathManager.getInstance().getInternalFilesPath("sentence_entry_whitelist");
    }
}
