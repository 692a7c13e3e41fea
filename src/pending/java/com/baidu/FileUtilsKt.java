package com.baidu;

import kotlin.io.FilesKt;

/**
 * Sits beside Kotlin's file read/write helpers in {@link FilesKt} and adds nothing.
 */
public class FileUtilsKt {
    public FileUtilsKt() {
        super();
    }
}
