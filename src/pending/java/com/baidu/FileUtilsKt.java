package com.baidu;

import kotlin.io.FilesKt__FileReadWriteKt;

/**
 * Exposes Kotlin's file read/write helpers through a subclass and adds nothing.
 */
public class FileUtilsKt extends FilesKt__FileReadWriteKt {
    public FileUtilsKt() {
        super();
    }
}
